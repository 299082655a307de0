/*
 * Builds the two cameras and viewports that the stages made by createStages use, then opens the
 * first screen. The platform and the world height are statics reached through the companion: the
 * constructor sets the platform, create() sets the height, and getHeight() is 0 until then.
 * resize() keeps both viewports matched to the window.
 */
package core;

import app.game.MainGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import platform.GamePlatform;

public class Game extends com.badlogic.gdx.Game {
    public static final Companion companion = new Companion();
    private static GamePlatform platform;
    // The world is 100 units wide; its height follows the screen's aspect ratio.
    private static float height;
    private OrthographicCamera uiCamera;
    private OrthographicCamera textCamera;
    private Viewport uiViewport;
    private Viewport textViewport;

    public Game(GamePlatform platform) {
        Game.platform = platform;
    }

    @Override
    public void create() {
        // For 480x800 pixels, 100 * 800 / 480 = 166.7 units; 100f keeps the division floating
        // point.
        height = 100f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth();
        uiCamera = new OrthographicCamera();
        textCamera = new OrthographicCamera();
        // text and images use a camera 4 times larger than the ui camera
        uiViewport = new StretchViewport(100f, height, uiCamera);
        textViewport = new StretchViewport(400f, height * 4, textCamera);
        // Last, after the viewports exist, since screens built on this game read them in
        // createStages.
        setScreen(new MainGame(this));
    }

    @Override
    public void resize(int width, int height) {
        // Both viewports update, centering their cameras, before super.resize hands the size to
        // the current screen.
        uiViewport.update(width, height, true);
        textViewport.update(width, height, true);
        super.resize(width, height);
    }

    public final OrthographicCamera getUiCamera() {
        return uiCamera;
    }

    public final OrthographicCamera getTextCamera() {
        return textCamera;
    }

    public final Viewport getUiViewport() {
        return uiViewport;
    }

    public final Viewport getTextViewport() {
        return textViewport;
    }

    public static final class Companion {
        private Companion() {
        }

        public final GamePlatform getPlatform() {
            return platform;
        }

        public final float getHeight() {
            return height;
        }
    }
}
