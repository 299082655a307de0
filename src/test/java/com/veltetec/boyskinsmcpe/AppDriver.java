package com.veltetec.boyskinsmcpe;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import app.game.BaseScreen;
import app.game.MainGame;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import core.Game;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import javax.microedition.khronos.opengles.GL10;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

// Starts the app through AndroidLauncher, drives frames as Android's GL thread does and touches
// the game view as a finger would. The screen is 480x800 pixels; the world is 100 units wide.
public final class AppDriver {
    /**
     * 480 pixels across 100 world units.
     */
    private static final float PIXELS_PER_UNIT = 4.8f;
    public final AndroidLauncher activity;
    public final MainGame loadingScreen;
    private final AndroidGraphics graphics;
    /**
     * Every method called on this proxy returns the version string.
     */
    private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class}, (proxy, method, args) -> "OpenGL ES 2.0");

    // Starts the app with these saved preferences (name, value pairs) and runs it to its first screen.
    public static AppDriver start(Object... preferences) {
        SharedPreferences.Editor saved = preferences();
        // Read as name, value pairs; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < preferences.length; i += 2) {
            if (preferences[i + 1] instanceof Boolean) {
                saved.putBoolean((String) preferences[i], (Boolean) preferences[i + 1]);
            } else {
                // Any value that is not a Boolean must be an Integer, or the cast throws.
                saved.putInt((String) preferences[i], (Integer) preferences[i + 1]);
            }
        }
        // Written before the activity is built, so the app reads them on its first start.
        saved.commit();
        // as in a new process, which the app's statics outlive under Robolectric
        MainGame.setSkinNumber(1);
        return new AppDriver();
    }

    // Takes the device off the network, as before a start without connection.
    public static void goOffline() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    public static SharedPreferences.Editor preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCES", 0).edit();
    }

    private AppDriver() {
        activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        graphics = (AndroidGraphics) activity.getGraphics();
        // The calls a GL thread makes first, sized to the 480x800 screen.
        graphics.onSurfaceCreated(gl, null);
        graphics.onSurfaceChanged(gl, 480, 800);
        // Kept so tests can read the loading labels after the screen is left; the cast throws if
        // the first screen is not a MainGame.
        loadingScreen = (MainGame) screen();
        // At most 1000 frames; a start that never leaves the loading screen returns with it still
        // current.
        for (int frame = 0; frame < 1000 && (screen() == null || screen() instanceof MainGame); frame++) {
            frames(1);
        }
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            // Tasks the app posts to the main looper run before each frame and once after the
            // last.
            shadowOf(Looper.getMainLooper()).idle();
            graphics.onDrawFrame(gl);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public Screen screen() {
        return ((Game) activity.getApplicationListener()).getScreen();
    }

    // Touches the point (x, y) of the world and lifts the finger, then lets the app answer.
    public void tap(float x, float y) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // y is flipped, as Android counts from the top; e.g. world (50, 44) is pixel (240,
            // 588.8).
            graphics.getView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * PIXELS_PER_UNIT, 800 - y * PIXELS_PER_UNIT, 0));
            // A frame after each event lets the game handle it.
            frames(1);
        }
        frames(1);
    }

    // Touches the middle of a widget.
    public void tap(Actor widget) {
        // Taken as world units, which the actor's own coordinates are only on the ui stage.
        tap(widget.getX() + widget.getWidth() / 2, widget.getY() + widget.getHeight() / 2);
    }

    // Whether a visible label of the current screen reads the text.
    public boolean shows(String text) {
        // Throws if the current screen is not a BaseScreen.
        return texts(((BaseScreen) screen()).getTextStage()).contains(text);
    }

    public static List<String> texts(Stage stage) {
        List<String> texts = new ArrayList<>();
        for (Actor actor : stage.getActors()) {
            // Only direct children of the stage root are searched; labels inside groups are
            // missed.
            if (actor instanceof Label && actor.isVisible()) {
                texts.add(((Label) actor).getText().toString());
            }
        }
        return texts;
    }
}
