/*
 * Looks up one atlas region and keeps its pixel size and a button style that draws it, for button
 * widgets to read. Only style.up is set, so there is no separate pressed or checked image.
 */
package params;

import app.game.MainGame;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

// The look and size of a button, drawn from the texture atlas region of that name.
public final class ButtonParams {
    private final float width;
    private final float height;
    private final Button.ButtonStyle style;

    public ButtonParams(String regionName) {
        // Requires MainGame's atlas to be loaded before construction.
        TextureRegion region = MainGame.companion.getAtlasTexture().findRegion(regionName);
        width = region.getRegionWidth();
        height = region.getRegionHeight();
        style = new Button.ButtonStyle();
        style.up = new TextureRegionDrawable(region);
    }

    public final float getWidth() {
        return width;
    }

    public final float getHeight() {
        return height;
    }

    public final Button.ButtonStyle getStyle() {
        return style;
    }
}
