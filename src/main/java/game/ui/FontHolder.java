package game.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class FontHolder extends BitmapFont {
    public FontHolder(FontFactory _params, int size) {
        super();
        dispose(); // the default font that super() loads is never drawn: this holder hands out getFont()
        // The size stays in the shared parameter and carries over to later fonts from the same
        // factory.
        _params.getParameter().size = size;
        this.font = _params.getGenerator().generateFont(_params.getParameter());
    }

    public final BitmapFont getFont() {
        return this.font;
    }

    private BitmapFont font;
}
