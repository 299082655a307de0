/*
 * Wraps a scene2d Button inside an Actor so that bounds, position, visibility and removal set on
 * the wrapper are mirrored onto the inner button. Size and style come from ButtonParams. Listeners
 * added to the wrapper go to the button, which already carries a PressListener that plays a sound
 * when the pointer enters. The inner button, not this wrapper, is what attachTo puts on a stage to
 * be drawn and receive input.
 */
package game.ui;

import params.ButtonParams;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Stage;

import com.badlogic.gdx.scenes.scene2d.ui.Button;

public final class ButtonWidget extends Actor {

    private final Button button = new Button();

    public ButtonWidget(float x, float y, ButtonParams _params) {
        super();
        applyParams(_params);
        // applyParams has just set width and height, so the bounds keep the params' size at the
        // given position.
        setBounds(x, y, getWidth(), getHeight());
        button.addListener(new PressListener());
    }

    @Override
    public boolean remove() {
        button.remove();
        return super.remove();
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        button.setBounds(x, y, width, height);
        super.setBounds(x, y, width, height);
    }

    @Override
    public void setVisible(boolean visible) {
        button.setVisible(visible);
        super.setVisible(visible);
    }

    @Override
    public void setX(float x) {
        button.setX(x);
        super.setX(x);
    }

    @Override
    public void setY(float y) {
        button.setY(y);
        super.setY(y);
    }

    public final void attachTo(Stage stageButton) {
        stageButton.addActor(button);
    }

    public final void applyParams(ButtonParams _params) {
        setWidth(_params.getWidth());
        setHeight(_params.getHeight());
        button.setSize(_params.getWidth(), _params.getHeight());
        button.setStyle(_params.getStyle());
    }

    /**
     * Listeners registered here land on the inner button, not on this actor, so they fire for
     * input the button receives.
     */
    @Override
    public boolean addListener(EventListener listener) {
        return button.addListener(listener);
    }
}
