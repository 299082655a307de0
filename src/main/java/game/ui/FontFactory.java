/*
 * Sets up a FreeType generator for the bundled font file and one shared parameter object with a
 * fixed character set and linear filtering. Callers adjust the parameter, optionally adding a
 * black border through configureBorder, then pass it to the generator. The factory has to be
 * disposed to release the generator.
 */
package game.ui;

import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

public final class FontFactory {

    public FontFactory() {
        // Field initializers run before this body, so parameter already exists here. Only glyphs
        // in this set are generated.
        parameter.characters =
                    "0123456789][_!¡$%#@|\\/?¿-+=()*&.:;,{}\"´`'<>—«»" +
                    "abcdefghijklmnopqrstuvwxyz" +
                    "ABCDEFGHIJKLMNOPQRSTUVWXYZ" +
                    "абвгдеёжзийклмнопрстуфхцчшщъыьэюя" +
                    "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯ" +
                    "œãäâáàçëêéèïîíñœõöôóüûúùÿ" +
                    "ÆÃÄÂÁÀßÇËÊÉÈÏÎÍÑŒÕÖÔÓÜÛÚÙŸ";
        parameter.magFilter = Texture.TextureFilter.Linear;
        parameter.minFilter = Texture.TextureFilter.Linear;
    }

    private final FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
    private final FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("blogger_sans.ttf"));

    public final void configureBorder() {
        // Changes the shared parameter, so every font generated from this factory afterwards also
        // gets the border.
        this.parameter.borderWidth = 2.0f;
        this.parameter.borderColor = new Color(0.0f, 0.0f, 0.0f, 1.0f);
    }

    public final void dispose() {
        this.generator.dispose();
    }

    public final FreeTypeFontGenerator getGenerator() {
        return this.generator;
    }

    public final FreeTypeFontGenerator.FreeTypeFontParameter getParameter() {
        return this.parameter;
    }
}
