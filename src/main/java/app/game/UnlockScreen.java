package app.game;

import java.util.Arrays;

import core.GameContext;
import lang.TextKey;
import platform.Platform;
import scene.Layer;
import scene.TouchEvent;
import scene.TouchListener;
import game.ui.CashHud;
import game.ui.LabeledButton;
import game.ui.LabelWidget;

public final class UnlockScreen extends BaseScreen {
    private final GameContext context;
    private final LabeledButton yesButton;
    private final LabeledButton noButton;
    private String unlockLabel;
    private final LabelWidget priceLabel;

    public UnlockScreen(GameContext context) {
        this.context = context;
        this.unlockLabel = "";
        this.yesButton = new LabeledButton(18.0f, 32.0f, GameContext.companion.getInstance().getText(TextKey.YES), MainGame.companion.getButtonParams(), MainGame.companion.getButtonTextStyle());
        this.noButton = new LabeledButton(18.0f, 4.0f, GameContext.companion.getInstance().getText(TextKey.NO), MainGame.companion.getButtonParams(), MainGame.companion.getButtonTextStyle());
        this.priceLabel = new LabelWidget(8.0f, 72.0f, this.unlockLabel, 1, MainGame.companion.getLabelStyle());
        setupActors(this);
        arrange(this);
        bindListeners(this);
    }

    private final void purchaseSkin() {
        if (MainGame.companion.getCash() >= MainGame.companion.getLevel()) {
            MainGame.companion.setCash(MainGame.companion.getCash() - MainGame.companion.getLevel());
            CashHud.companion.getInstance().setText(String.valueOf(MainGame.companion.getCash()));
            MainGame.companion.getPreferences().putBoolean("SKIN_" + MainGame.companion.getPhase(), true);
            MainGame.companion.getPreferences().putInteger("CASH", MainGame.companion.getCash());
            MainGame.companion.getPreferences().flush();
            GameContext.companion.getInstance().onPurchase(this.context);
        }
    }

    @Override
    public void show() {
        super.show();
        Platform.input.setInputProcessor(getUiStage());
        String format = String.format(GameContext.companion.getInstance().getText(TextKey.TO_UNLOCK), Arrays.copyOf(new Object[]{Integer.valueOf(MainGame.companion.getLevel())}, 1));
        this.unlockLabel = format;
        this.priceLabel.setText(format);
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        drawStage(MainGame.companion.getStageUI());
        drawStage(MainGame.companion.getStageUIText());
        drawStage(getUiStage());
        drawStage(getTextStage());
    }

    private static final void arrange(UnlockScreen screen) {
        screen.priceLabel.setSize(92.0f, 60.0f);
        screen.yesButton.addToLayers(screen.getUiStage(), screen.getTextStage());
        screen.noButton.addToLayers(screen.getUiStage(), screen.getTextStage());
        screen.priceLabel.attachTo(screen.getTextStage());
    }

    private static final void bindListeners(UnlockScreen screen) {
        screen.yesButton.addListener(new TouchListener() {
            @Override
            public boolean touchDown(TouchEvent event, float x, float y, int pointer, int button) {
                return screen.canTouch();
            }

            @Override
            public void touchUp(TouchEvent event, float x, float y, int pointer, int button) {
                if (screen.isInside(x, y, getYesButton(screen).getWidth(), getYesButton(screen).getHeight())) {
                    buySkin(screen);
                }
                screen.setTouching(false);
            }
        });
        screen.noButton.addListener(new TouchListener() {
            @Override
            public boolean touchDown(TouchEvent event, float x, float y, int pointer, int button) {
                return screen.canTouch();
            }

            @Override
            public void touchUp(TouchEvent event, float x, float y, int pointer, int button) {
                if (screen.isInside(x, y, getNoButton(screen).getWidth(), getNoButton(screen).getHeight())) {
                    GameContext.companion.getInstance().setScreen(getContext(screen), MainGame.companion.getMenuScreen());
                }
                screen.setTouching(false);
            }
        });
    }

    private static final void setupActors(UnlockScreen screen) {
        screen.setUiStage(new Layer());
        screen.setTextStage(new Layer());
        screen.getUiStage().getBatch().setProjectionMatrix(screen.context.getUiCamera().combined);
        screen.getTextStage().getBatch().setProjectionMatrix(screen.context.getTextCamera().combined);
        screen.getUiStage().setViewport(screen.context.getUiViewport());
        screen.getTextStage().setViewport(screen.context.getTextViewport());
    }

    public static final LabeledButton getNoButton(UnlockScreen unlockScreen) {
        return unlockScreen.noButton;
    }

    public static final LabeledButton getYesButton(UnlockScreen unlockScreen) {
        return unlockScreen.yesButton;
    }

    public static final GameContext getContext(UnlockScreen unlockScreen) {
        return unlockScreen.context;
    }

    public static final void buySkin(UnlockScreen unlockScreen) {
        unlockScreen.purchaseSkin();
    }
}
