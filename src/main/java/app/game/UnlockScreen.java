/*
 * Shows a confirmation dialog that offers to spend cash to unlock the current skin. It has a price
 * message, a yes button that buys the skin, and a no button that hands the main screen to the
 * platform's showScreenWithAd. The constructor builds a UI stage and a text stage bound to the
 * game's cameras and viewports, attaches the widgets and wires their touch listeners. show() then
 * routes input to the UI stage and refreshes the price text. Cash, skin price, skin number and
 * saved preferences all live in MainGame.companion, which the screen both reads and writes.
 */
package app.game;

import com.badlogic.gdx.Gdx;

import core.Game;
import translation.TranslationKey;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Align;
import game.ui.CashHud;
import game.ui.LabeledButton;
import game.ui.LabelWidget;

public final class UnlockScreen extends BaseScreen {
    private final Game context;
    private final LabeledButton yesButton;
    private final LabeledButton noButton;
    private String unlockLabel;
    private final LabelWidget priceLabel;

    public UnlockScreen(Game context) {
        this.context = context;
        this.unlockLabel = "";
        this.yesButton = new LabeledButton(18.0f, 32.0f, Game.companion.getPlatform().translate(TranslationKey.YES), MainGame.companion.getButtonParams(), MainGame.companion.getLabelParams32());
        this.noButton = new LabeledButton(18.0f, 4.0f, Game.companion.getPlatform().translate(TranslationKey.NO), MainGame.companion.getButtonParams(), MainGame.companion.getLabelParams32());
        this.priceLabel = new LabelWidget(8.0f, 72.0f, this.unlockLabel, Align.center, MainGame.companion.getLabelParams30Border());
        // The order matters: setupActors creates the stages that arrange attaches widgets to, so
        // swapping them would attach to stages that do not exist yet.
        setupActors(this);
        arrange(this);
        bindListeners(this);
    }

    private final void purchaseSkin() {
        // A purchase needs cash at least equal to the price, so equal amounts are allowed; with
        // too little cash nothing happens and no message is shown. For example, cash 120 and price
        // 100 leave 20.
        if (MainGame.companion.getCash() >= MainGame.companion.getSkinPrice()) {
            MainGame.companion.setCash(MainGame.companion.getCash() - MainGame.companion.getSkinPrice());
            // Keeps the on-screen cash counter in step with the new balance.
            CashHud.companion.getCashLabel().setText(String.valueOf(MainGame.companion.getCash()));
            // The unlock flag is keyed by skin number, so skin 3 stores "SKIN_3" = true.
            MainGame.companion.getPreferences().putBoolean("SKIN_" + MainGame.companion.getSkinNumber(), true);
            MainGame.companion.getPreferences().putInteger("CASH", MainGame.companion.getCash());
            // A single flush writes both the unlock flag and the reduced cash, so the two are
            // stored together.
            MainGame.companion.getPreferences().flush();
            Game.companion.getPlatform().showSkinAsync(this.context);
        }
    }

    @Override
    public void show() {
        super.show();
        // Only the UI stage gets input, so the buttons receive touches while the text stage is
        // display-only.
        Gdx.input.setInputProcessor(getUiStage());
        // The price is formatted into the translated template on every show, so a changed skin
        // price appears the next time the dialog opens.
        String format = String.format(Game.companion.getPlatform().translate(TranslationKey.TO_UNLOCK), MainGame.companion.getSkinPrice());
        this.unlockLabel = format;
        this.priceLabel.setText(format);
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        // The shared MainGame stages are drawn first as a backdrop, then this screen's buttons,
        // then its text, so labels land on top.
        drawStage(MainGame.companion.getStageUI());
        drawStage(MainGame.companion.getStageUIText());
        drawStage(getUiStage());
        drawStage(getTextStage());
    }

    private static final void arrange(UnlockScreen screen) {
        // The label's text is centered within this 92 by 60 box.
        screen.priceLabel.setSize(92.0f, 60.0f);
        screen.yesButton.attachTo(screen.getUiStage(), screen.getTextStage());
        screen.noButton.attachTo(screen.getUiStage(), screen.getTextStage());
        screen.priceLabel.attachTo(screen.getTextStage());
    }

    private static final void bindListeners(UnlockScreen screen) {
        screen.yesButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // In Scene2D a listener only receives touchUp if touchDown returned true, so this
                // return value decides whether the button can fire.
                return screen.shouldConsumeTouch();
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The buy fires only when the release is still inside the button, so dragging off
                // cancels it; the pressed state is cleared either way.
                if (screen.isInside(x, y, getYesButton(screen).getWidth(), getYesButton(screen).getHeight())) {
                    buySkin(screen);
                }
                screen.setPressed(false);
            }
        });
        screen.noButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return screen.shouldConsumeTouch();
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (screen.isInside(x, y, getNoButton(screen).getWidth(), getNoButton(screen).getHeight())) {
                    Game.companion.getPlatform().showScreenWithAd(getContext(screen), MainGame.companion.getMainScreen());
                }
                screen.setPressed(false);
            }
        });
    }

    private static final void setupActors(UnlockScreen screen) {
        screen.setUiStage(new Stage());
        screen.setTextStage(new Stage());
        // The UI stage uses the UI camera and viewport, and the text stage uses the text ones, so
        // the two layers scale independently.
        screen.getUiStage().getBatch().setProjectionMatrix(screen.context.getUiCamera().combined);
        screen.getTextStage().getBatch().setProjectionMatrix(screen.context.getTextCamera().combined);
        screen.getUiStage().setViewport(screen.context.getUiViewport());
        screen.getTextStage().setViewport(screen.context.getTextViewport());
    }

    /**
     * These static accessors let the anonymous listeners reach the private fields.
     */
    public static final LabeledButton getNoButton(UnlockScreen unlockScreen) {
        return unlockScreen.noButton;
    }

    public static final LabeledButton getYesButton(UnlockScreen unlockScreen) {
        return unlockScreen.yesButton;
    }

    public static final Game getContext(UnlockScreen unlockScreen) {
        return unlockScreen.context;
    }

    public static final void buySkin(UnlockScreen unlockScreen) {
        unlockScreen.purchaseSkin();
    }
}
