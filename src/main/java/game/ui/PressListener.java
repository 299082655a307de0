/*
 * Plays the button sound at half volume each time the pointer enters the actor it listens on; its
 * constructor is package-private.
 */
package game.ui;

import app.game.MainGame;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public final class PressListener extends InputListener {

    PressListener() {
    }

    @Override
    public void enter(InputEvent event, float x, float y, int pointer, Actor actor) {
        MainGame.companion.getButtonSound().play(0.5f);
    }
}
