/*
 * Shows how far the cash falls short of the skin price, with buttons to watch an ad, open the shop
 * or go back to the skins screen. The constructor builds the widgets, creates the stages, attaches
 * the widgets and binds each action. show() refreshes the text and routes input, and render()
 * clears, then draws MainGame's shared stages under this screen's own.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Align;
import core.Game;
import game.ui.LabelWidget;
import game.ui.LabeledButton;
import translation.TranslationKey;

// Offers ingots for watching an ad when a skin costs more than the cash.
public final class AdScreen extends BaseScreen {
    /**
     * Static, so every AdScreen instance shares these two and each constructor replaces them.
     */
    public static LabeledButton watchButton;
    public static LabelWidget messageLabel;
    private final Game context;
    private final LabeledButton shopButton;
    private final LabeledButton backButton;

    public AdScreen(Game context) {
        this.context = context;
        watchButton = new LabeledButton(18.0f, 60.0f, Game.companion.getPlatform().translate(TranslationKey.WATCH), MainGame.companion.getButtonParams(), MainGame.companion.getLabelParams32());
        this.shopButton = new LabeledButton(18.0f, 32.0f, Game.companion.getPlatform().translate(TranslationKey.SHOP), MainGame.companion.getButtonParams(), MainGame.companion.getLabelParams32());
        this.backButton = new LabeledButton(18.0f, 4.0f, Game.companion.getPlatform().translate(TranslationKey.BACK), MainGame.companion.getButtonParams(), MainGame.companion.getLabelParams32());
        messageLabel = new LabelWidget(8.0f, 88.0f, "", Align.center, MainGame.companion.getLabelParams30Border());
        // Must precede the attachTo calls: until it runs, getUiStage() and getTextStage() return
        // null.
        createStages(context);
        messageLabel.setSize(92.0f, 40.0f);
        watchButton.attachTo(getUiStage(), getTextStage());
        shopButton.attachTo(getUiStage(), getTextStage());
        backButton.attachTo(getUiStage(), getTextStage());
        messageLabel.attachTo(getTextStage());
        addTouchAction(watchButton, () -> Game.companion.getPlatform().showWatchAdScreen(this.context));
        addTouchAction(shopButton, () -> Game.companion.getPlatform().showScreenWithAd(this.context, MainGame.companion.getShopScreen()));
        addTouchAction(backButton, () -> Game.companion.getPlatform().showScreenWithAd(this.context, MainGame.companion.getSkinsScreen()));
    }

    @Override
    public void show() {
        super.show();
        Gdx.input.setInputProcessor(getUiStage());
        // Recomputed on every show so it follows current cash: a price of 30 with cash 12 puts 18
        // into the NOT_ENOUGH format.
        messageLabel.setText(String.format(Game.companion.getPlatform().translate(TranslationKey.NOT_ENOUGH), MainGame.companion.getSkinPrice() - MainGame.companion.getCash()));
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        drawStage(MainGame.companion.getStageUI());
        drawStage(MainGame.companion.getStageUIText());
        // Drawn after the shared stages, so these buttons and labels appear on top.
        drawStage(getUiStage());
        drawStage(getTextStage());
    }
}
