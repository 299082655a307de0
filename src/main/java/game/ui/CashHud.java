/*
 * Draws a HUD background at the origin and an animated cash icon near the top-left, with a text
 * label showing the cash amount. The label is one static instance built when the class loads and
 * shared by every CashHud. Each constructor call resets its text to the current cash and attaches
 * it to the UI text stage again. Other code reaches that label through the static getter or the
 * Companion.
 */
package game.ui;

import app.game.MainGame;

import engine.Animation;
import core.Game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

public final class CashHud extends Actor {

    public static final Companion companion;

    private final TextureAtlas.AtlasRegion background;
    private final Animation cashIcon;

    private static final LabelWidget cashLabel;

    public CashHud() {
        MainGame.Companion companion = MainGame.companion;

        background = companion.getAtlasTexture().findRegion("background");
        cashIcon = new Animation(new TextureRegion(companion.getAtlasTexture().findRegion("cash")), 4, 15.0F, 0);

        // Text is taken from the cash value at construction time only; later changes must be
        // written through getCashLabel.
        cashLabel.setText(String.valueOf(companion.getCash()));
        cashLabel.setSize(48.0F, 12.0F);
        cashLabel.attachTo(companion.getStageUIText());
    }

    public static final LabelWidget getCashLabel() {
        return cashLabel;
    }

    @Override
    public void act(float delta) {
        this.cashIcon.update(delta, 200);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(this.background, 0.0F, 0.0F);
        // The icon sits 32 units below the game height, while the label was placed 30 below it.
        batch.draw(this.cashIcon.getCurrentFrame(), 4.0F, Game.companion.getHeight() - 32.0F);
    }

    static {
        companion = new Companion();
        // Runs at class load, so Game.companion and MainGame.companion must already be usable
        // before CashHud is first touched.
        cashLabel = new LabelWidget(24.0F, Game.companion.getHeight() - 30.0F, "0", Align.left, MainGame.companion.getLabelParams60Border());
    }

    public static final class Companion {
        private Companion() {
        }

        public final LabelWidget getCashLabel() {
            return CashHud.getCashLabel();
        }
    }
}
