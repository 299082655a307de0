/*
 * Shows one translated help text at a time with a page counter, moving between pages with two
 * arrow buttons and returning to the main menu with a back button. Field initializers build the
 * widgets, and the constructor then creates the stages, attaches the widgets and binds the
 * actions. page is the only state that changes, and showPage keeps the text and counter in step
 * with it.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Align;
import core.Game;
import game.ui.ButtonWidget;
import game.ui.LabelWidget;
import game.ui.LabeledButton;
import translation.TranslationKey;

// Help pages HELP_1..HELP_11, stepped through with arrows that wrap around.
public final class HelpScreen extends BaseScreen {
    private final Game context;
    /**
     * Has to equal the number of HELP_n keys, since valueOf throws for a name the enum lacks.
     */
    private final int pageCount = 11;
    /**
     * show() does not reset it, so reopening the same instance keeps the last page.
     */
    private int page = 1;
    private final ButtonWidget prevArrow = new ButtonWidget(2.0f, 107.0f, MainGame.companion.getButtonParamsLeft());
    private final ButtonWidget nextArrow = new ButtonWidget(86.0f, 107.0f, MainGame.companion.getButtonParamsRight());
    private final LabeledButton backButton = new LabeledButton(18.0f, 4.0f, Game.companion.getPlatform().translate(TranslationKey.BACK), MainGame.companion.getButtonParams(), MainGame.companion.getLabelParams32());
    /**
     * getHeight() is 0 until Game.create() runs, so this screen must be built after it.
     */
    private final LabelWidget pageLabel = new LabelWidget(56.0f, Game.companion.getHeight() - 30.0f, "1/" + pageCount, Align.right, MainGame.companion.getLabelParams60Border());
    private final LabelWidget helpLabel = new LabelWidget(8.0f, 32.0f, Game.companion.getPlatform().translate(TranslationKey.HELP_1), Align.top, MainGame.companion.getLabelParams30Border());

    public HelpScreen(Game context) {
        this.context = context;
        createStages(context);
        pageLabel.setSize(48.0f, 12.0f);
        helpLabel.setSize(92.0f, 72.0f);
        prevArrow.attachTo(getUiStage());
        nextArrow.attachTo(getUiStage());
        backButton.attachTo(getUiStage(), getTextStage());
        pageLabel.attachTo(getTextStage());
        helpLabel.attachTo(getTextStage());
        // Back from 1 goes to 11, and forward from 11 goes to 1.
        addTouchAction(prevArrow, () -> showPage(page == 1 ? pageCount : page - 1));
        addTouchAction(nextArrow, () -> showPage(page == pageCount ? 1 : page + 1));
        addTouchAction(backButton, () -> Game.companion.getPlatform().showScreenWithAd(this.context, MainGame.companion.getMainScreen()));
    }

    private void showPage(int page) {
        this.page = page;
        helpLabel.setText(Game.companion.getPlatform().translate(TranslationKey.valueOf("HELP_" + page)));
        pageLabel.setText(page + "/" + pageCount);
    }

    @Override
    public void show() {
        super.show();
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
