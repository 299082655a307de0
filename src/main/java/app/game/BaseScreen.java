package app.game;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.ScreenUtils;
import core.Game;

// A screen of three stages: buttons (ui camera), labels and images (text camera).
public abstract class BaseScreen implements Screen {
    private Stage uiStage;
    private Stage textStage;
    private Stage imageStage;
    /**
     * True while some button of this screen holds a touch.
     */
    private boolean pressed;

    @Override
    public void show() {
    }

    @Override
    public void render(float delta) {
        ScreenUtils.clear(0f, 0f, 0f, 1f);
    }

    public final void drawStage(Stage stage) {
        // Actions advance before the frame is drawn.
        stage.act();
        stage.draw();
    }

    // One button at a time takes a touch, until setPressed(false) releases it.
    public final boolean shouldConsumeTouch() {
        // Returning false from touchDown means scene2d sends that touch no touchUp, so the flag is
        // cleared only by the touch that set it.
        if (pressed) {
            return false;
        }
        pressed = true;
        return true;
    }

    public final void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    // Whether a touch point, local to the button, lies within its size.
    public final boolean isInside(float x, float y, float width, float height) {
        // Edges count as inside: a release at x == width still runs the action.
        return x >= 0f && x <= width && y >= 0f && y <= height;
    }

    // Makes the button stage on the ui camera and the label stage on the text camera.
    public final void createStages(Game game) {
        // Only two stages are made; imageStage stays null until setImageStage.
        uiStage = new Stage(game.getUiViewport());
        textStage = new Stage(game.getTextViewport());
    }

    // Runs the action when a touch taken by the button ends inside it.
    public final void addTouchAction(final Actor button, final Runnable action) {
        button.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int mouseButton) {
                return shouldConsumeTouch();
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int mouseButton) {
                // Releasing after dragging off the button cancels the action.
                if (isInside(x, y, button.getWidth(), button.getHeight())) {
                    action.run();
                }
                // Cleared whether or not the action ran, so the next touch is taken.
                setPressed(false);
            }
        });
    }

    public final Stage getUiStage() {
        return uiStage;
    }

    public final void setUiStage(Stage uiStage) {
        this.uiStage = uiStage;
    }

    public final Stage getTextStage() {
        return textStage;
    }

    public final void setTextStage(Stage textStage) {
        this.textStage = textStage;
    }

    public final Stage getImageStage() {
        return imageStage;
    }

    public final void setImageStage(Stage imageStage) {
        this.imageStage = imageStage;
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
    }
}
