package game.ui;

import app.game.MainGame;

import scene.Actor;
import scene.InputEvent;
import scene.InputListener;

public final class PressListener extends InputListener {

    PressListener() {
    }

    @Override
    public void enter(InputEvent event, float x, float y, int pointer, Actor actor) {
        MainGame.companion.getButtonSound().play(0.5f);
    }
}
