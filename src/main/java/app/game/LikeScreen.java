/*
 * Puts a translated question on screen with yes and no buttons. Each answer logs the choice
 * through the platform before switching screens with setScreen, so no ad is shown on the way: yes
 * opens MainGame's rate screen, and no returns to the screen MainGame records as previous.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Align;
import core.Game;
import game.ui.LabelWidget;
import game.ui.LabeledButton;
import translation.TranslationKey;

// Asks whether the user likes the app; a yes leads on to the rating.
public final class LikeScreen extends BaseScreen {
    private final Game context;
    private final LabeledButton yesButton;
    private final LabeledButton noButton;
    private final LabelWidget questionLabel;

    public LikeScreen(Game context) {
        this.context = context;
        this.yesButton = new LabeledButton(18.0f, 32.0f, Game.companion.getPlatform().translate(TranslationKey.YES), MainGame.companion.getButtonParams(), MainGame.companion.getLabelParams32());
        this.noButton = new LabeledButton(18.0f, 4.0f, Game.companion.getPlatform().translate(TranslationKey.NO), MainGame.companion.getButtonParams(), MainGame.companion.getLabelParams32());
        this.questionLabel = new LabelWidget(8.0f, 72.0f, Game.companion.getPlatform().translate(TranslationKey.TO_LIKE), Align.center, MainGame.companion.getLabelParams34Border());
        // Has to run before the attachTo calls below, which read the stages it creates.
        createStages(context);
        questionLabel.setSize(92.0f, 60.0f);
        yesButton.attachTo(getUiStage(), getTextStage());
        noButton.attachTo(getUiStage(), getTextStage());
        questionLabel.attachTo(getTextStage());
        addTouchAction(yesButton, () -> {
            // Logged before the switch, so the analytics call happens before the rate screen
            // shows.
            Game.companion.getPlatform().logLike(true);
            this.context.setScreen(MainGame.companion.getRateScreen());
        });
        addTouchAction(noButton, () -> {
            Game.companion.getPlatform().logLike(false);
            // Reached from the main menu, this brings the menu back, as the rating tests expect.
            this.context.setScreen(MainGame.companion.getPreviousScreen());
        });
    }

    @Override
    public void show() {
        super.show();
        // Only the button stage gets touches; the question label needs none.
        Gdx.input.setInputProcessor(getUiStage());
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        drawStage(MainGame.companion.getStageUI());
        drawStage(MainGame.companion.getStageUIText());
        drawStage(getUiStage());
        drawStage(getTextStage());
    }
}
