/*
 * Combines a ButtonWidget and a LabelWidget at the same place into one actor. Visibility, removal
 * and x/y moves are forwarded to both, and listeners go to the button. attachTo puts the button on
 * a button stage and the label on a text stage. While the pointer is over the button, the label is
 * tinted grey and switched to the shared hover style; leaving restores white and the original
 * style.
 */
package game.ui;

import params.ButtonParams;
import params.LabelParams;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Align;

public final class LabeledButton extends Actor {

    public LabeledButton(float x, float y, String _text, ButtonParams _buttonParams, LabelParams _labelParams) {
        super();
        this.button = new ButtonWidget(x, y, _buttonParams);
        this.labelWidget = new LabelWidget(x, y, _text, Align.center, _labelParams);
        // Re-places both parts through the overrides below, which keeps the label at the 4-times
        // position its constructor already gave it.
        setX(x);
        setY(y);
        setWidth(this.button.getWidth());
        setHeight(this.button.getHeight());
        // Gives the label the button's width and height, which LabelWidget multiplies by 4 for the
        // inner label, so center alignment is taken over that area.
        this.labelWidget.setSize(getWidth(), getHeight());
        // The button already holds a PressListener from ButtonWidget; this second listener only
        // restyles the label.
        this.button.addListener(new InputListener() {

            @Override
            public void enter(InputEvent event, float pressedX, float pressedY, int pointer, Actor actor) {
                super.enter(event, pressedX, pressedY, pointer, actor);
                LabeledButton.getLabel(LabeledButton.this).setColor(0.7f, 0.7f, 0.7f, 1.0f);
                LabeledButton.getLabel(LabeledButton.this).applyColor(true);
            }

            @Override
            public void exit(InputEvent event, float pressedX, float pressedY, int pointer, Actor actor) {
                super.exit(event, pressedX, pressedY, pointer, actor);
                LabeledButton.getLabel(LabeledButton.this).setColor(1.0f, 1.0f, 1.0f, 1.0f);
                LabeledButton.getLabel(LabeledButton.this).applyColor(false);
            }
        });
    }

    /**
     * Static accessor the anonymous listener uses to reach the label of the enclosing instance.
     */
    public static final LabelWidget getLabel(LabeledButton button) {
        return button.labelWidget;
    }

    private final ButtonWidget button;
    private final LabelWidget labelWidget;

    @Override
    public boolean remove() {
        this.button.remove();
        this.labelWidget.remove();
        return super.remove();
    }

    @Override
    public void setVisible(boolean visible) {
        this.button.setVisible(visible);
        this.labelWidget.setVisible(visible);
        super.setVisible(visible);
    }

    @Override
    public void setX(float x) {
        this.button.setX(x);
        // The label takes 4 times x because LabelWidget.setX does not scale, unlike its
        // setPosition.
        this.labelWidget.setX(4 * x);
        super.setX(x);
    }

    @Override
    public void setY(float y) {
        this.button.setY(y);
        this.labelWidget.setY(4 * y);
        super.setY(y);
    }

    public final void attachTo(Stage stageButton, Stage stageText) {
        this.button.attachTo(stageButton);
        this.labelWidget.attachTo(stageText);
    }

    public final void setLabelText(String text) {
        labelWidget.setText(text);
    }

    @Override
    public boolean addListener(EventListener listener) {
        // Listeners go to the inner button only, where they receive its input alongside the sound
        // and hover listeners.
        return this.button.addListener(listener);
    }
}
