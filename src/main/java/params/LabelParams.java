/*
 * Wraps one label style that pairs the holder's font with white text, taking the font at
 * construction.
 */
package params;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import game.ui.FontHolder;

public final class LabelParams {
    private final Label.LabelStyle style;

    public LabelParams(FontHolder fontHolder) {
        style = new Label.LabelStyle(fontHolder.getFont(), Color.WHITE);
    }

    public final Label.LabelStyle getStyle() {
        return style;
    }
}
