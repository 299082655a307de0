/*
 * Wraps a scene2d Label in an Actor, mirroring color, visibility, removal and position onto the
 * label; attachTo puts the label, not this actor, on a stage. setPosition and setSize pass values
 * to the label multiplied by 4, while setX and setY pass them unscaled, so callers of those two
 * must scale first. applyColor swaps between a shared hover style and the style given at
 * construction.
 */
package game.ui;

import app.game.MainGame;

import params.LabelParams;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class LabelWidget extends Actor {

    public LabelWidget(float x, float y, String _text, int alignment, LabelParams _params) {
        super();

        this.style = _params;
        this.label = new Label(_text, _params.getStyle());
        this.label.setAlignment(alignment);
        this.label.setWrap(true);
        // Called after the label exists so the override can forward to it; the label ends up at 4
        // times x and y.
        setPosition(x, y);
    }

    private final LabelParams style;
    private final Label label;

    @Override
    public boolean remove() {
        this.label.remove();

        return super.remove();
    }

    @Override
    public void setColor(float r, float g, float b, float a) {
        this.label.setColor(r, g, b, a);
        super.setColor(r, g, b, a);
    }

    @Override
    public void setPosition(float x, float y) {
        this.label.setPosition(x * 4, y * 4);
        super.setPosition(x, y);
    }

    @Override
    public void setSize(float width, float height) {
        this.label.setSize(width * 4, height * 4);
        super.setSize(width, height);
    }

    @Override
    public void setVisible(boolean visible) {
        this.label.setVisible(visible);
        super.setVisible(visible);
    }

    @Override
    public void setX(float x) {
        // Unlike setPosition, x is forwarded unscaled; LabeledButton passes 4 times its own x
        // here.
        this.label.setX(x);
        super.setX(x);
    }

    @Override
    public void setY(float y) {
        this.label.setY(y);
        super.setY(y);
    }

    public final void attachTo(Stage stageText) {
        stageText.addActor(this.label);
    }

    public final void applyColor(boolean active) {
        // true picks MainGame's LabelParams30 style, and false restores the style from
        // construction.
        this.label.setStyle((active ? MainGame.companion.getLabelParams30() : this.style).getStyle());
    }

    public final void setText(String text) {
        label.setText(text);
    }
}
