/*
 * Builds the main menu: three stacked labelled buttons leading to the skins, help and more
 * screens, a title label, and a star logo that opens the rating screen. The constructor creates
 * two stages, attaches the widgets to them, then wires touch listeners. That order matters because
 * attaching needs the stages to exist. Each listener arms on touchDown and acts on touchUp only if
 * the release lands within the widget's own bounds. The logo is a static widget shared with
 * RateScreen, which removes it once a rating is submitted.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Align;
import core.Game;
import game.ui.ButtonWidget;
import game.ui.LabelWidget;
import game.ui.LabeledButton;
import translation.TranslationKey;

public final class MainMenuScreen extends BaseScreen {
    private final Game app;
    private final LabeledButton skinsButton;
    private final LabeledButton helpButton;
    private final LabeledButton moreButton;
    private final LabelWidget titleLabel;
    /**
     * Static so that one instance is shared by every menu and RateScreen can reach it through the
     * companion to detach it; its y is the game height minus 32.
     */
    private static final ButtonWidget logo = new ButtonWidget(88.0f, Game.companion.getHeight() - 32.0f, MainGame.companion.getButtonParamsStar());
    /**
     * Holder whose one method exposes the shared logo to other screens.
     */
    public static final Companion companion = new Companion();

    public MainMenuScreen(final Game game) {
        super();
        this.app = game;
        MainGame.Companion companion = MainGame.companion;
        // The three buttons share one x and sit 28 units apart vertically (60, 32, 4), so skins
        // has the highest y and more the lowest.
        this.skinsButton = new LabeledButton(18.0f, 60.0f, Game.companion.getPlatform().translate(TranslationKey.SKINS), companion.getButtonParams(), companion.getLabelParams32());
        this.helpButton = new LabeledButton(18.0f, 32.0f, Game.companion.getPlatform().translate(TranslationKey.HELP), companion.getButtonParams(), companion.getLabelParams32());
        this.moreButton = new LabeledButton(18.0f, 4.0f, Game.companion.getPlatform().translate(TranslationKey.MORE), companion.getButtonParams(), companion.getLabelParams32());
        this.titleLabel = new LabelWidget(4.0f, 94.0f, Game.companion.getPlatform().translate(TranslationKey.TITLE), Align.bottom, companion.getLabelParams48Border());
        // setupActors must run before layoutButtons, which attaches widgets to the stages it
        // creates; listeners are wired last, once every widget exists.
        setupActors(this);
        layoutButtons(this);
        addListeners(this);
    }

    public static final class Companion {
        private Companion() {
        }

        public final ButtonWidget getLogo() {
            return MainMenuScreen.logo;
        }
    }

    private static final void layoutButtons(MainMenuScreen mainMenuScreen) {
        mainMenuScreen.titleLabel.setSize(100.0f, 100.0f);
        mainMenuScreen.skinsButton.attachTo(mainMenuScreen.getUiStage(), mainMenuScreen.getTextStage());
        mainMenuScreen.helpButton.attachTo(mainMenuScreen.getUiStage(), mainMenuScreen.getTextStage());
        mainMenuScreen.moreButton.attachTo(mainMenuScreen.getUiStage(), mainMenuScreen.getTextStage());
        // the rate logo is only shown until the app has been rated
        if (!MainGame.companion.isRated()) {
            // This check runs only when the menu is built, so a rating submitted later does not
            // re-run it; RateScreen instead detaches the logo directly.
            logo.attachTo(mainMenuScreen.getUiStage());
        }
        mainMenuScreen.titleLabel.attachTo(mainMenuScreen.getTextStage());
    }

    private static final void addListeners(final MainMenuScreen mainMenuScreen) {
        mainMenuScreen.skinsButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true is what makes scene2d deliver the matching touchUp to this
                // listener, so shouldConsumeTouch decides whether the release is handled at all.
                return mainMenuScreen.shouldConsumeTouch();
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The release point is tested against the button's own width and height, so
                // sliding off before lifting cancels the navigation; the pressed flag is cleared
                // on both paths.
                if (mainMenuScreen.isInside(x, y, MainMenuScreen.getSkinsButton(mainMenuScreen).getWidth(), MainMenuScreen.getSkinsButton(mainMenuScreen).getHeight())) {
                    Game.companion.getPlatform().showScreenWithAd(MainMenuScreen.getApp(mainMenuScreen), MainGame.companion.getSkinsScreen());
                }
                mainMenuScreen.setPressed(false);
            }
        });
        mainMenuScreen.helpButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return mainMenuScreen.shouldConsumeTouch();
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (mainMenuScreen.isInside(x, y, MainMenuScreen.getHelpButton(mainMenuScreen).getWidth(), MainMenuScreen.getHelpButton(mainMenuScreen).getHeight())) {
                    Game.companion.getPlatform().showScreenWithAd(MainMenuScreen.getApp(mainMenuScreen), MainGame.companion.getHelpScreen());
                }
                mainMenuScreen.setPressed(false);
            }
        });
        mainMenuScreen.moreButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return mainMenuScreen.shouldConsumeTouch();
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (mainMenuScreen.isInside(x, y, MainMenuScreen.getMoreButton(mainMenuScreen).getWidth(), MainMenuScreen.getMoreButton(mainMenuScreen).getHeight())) {
                    Game.companion.getPlatform().showScreenWithAd(MainMenuScreen.getApp(mainMenuScreen), MainGame.companion.getMoreScreen());
                }
                mainMenuScreen.setPressed(false);
            }
        });
        logo.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return mainMenuScreen.shouldConsumeTouch();
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (mainMenuScreen.isInside(x, y, MainMenuScreen.companion.getLogo().getWidth(), MainMenuScreen.companion.getLogo().getHeight())) {
                    // Recording the main screen as previous lets RateScreen's rate and later
                    // buttons return here.
                    MainGame.companion.setPreviousScreen(MainGame.companion.getMainScreen());
                    MainMenuScreen.getApp(mainMenuScreen).setScreen(MainGame.companion.getLikeScreen());
                }
                mainMenuScreen.setPressed(false);
            }
        });
    }

    private static final void setupActors(MainMenuScreen mainMenuScreen) {
        mainMenuScreen.setUiStage(new Stage());
        mainMenuScreen.setTextStage(new Stage());
        // Each stage's batch draws with the matching game camera and uses the game's viewport, so
        // UI sprites and text keep separate coordinate scales shared with the other screens.
        mainMenuScreen.getUiStage().getBatch().setProjectionMatrix(mainMenuScreen.app.getUiCamera().combined);
        mainMenuScreen.getTextStage().getBatch().setProjectionMatrix(mainMenuScreen.app.getTextCamera().combined);
        mainMenuScreen.getUiStage().setViewport(mainMenuScreen.app.getUiViewport());
        mainMenuScreen.getTextStage().setViewport(mainMenuScreen.app.getTextViewport());
    }

    public static final LabeledButton getHelpButton(MainMenuScreen mainMenuScreen) {
        return mainMenuScreen.helpButton;
    }

    public static final ButtonWidget getLogo() {
        return logo;
    }

    public static final LabeledButton getMoreButton(MainMenuScreen mainMenuScreen) {
        return mainMenuScreen.moreButton;
    }

    public static final LabeledButton getSkinsButton(MainMenuScreen mainMenuScreen) {
        return mainMenuScreen.skinsButton;
    }

    public static final Game getApp(MainMenuScreen mainMenuScreen) {
        return mainMenuScreen.app;
    }

    @Override
    public void show() {
        super.show();
        // Only the UI stage receives input, so nothing attached only to the text stage, such as
        // the title, can react to touches.
        Gdx.input.setInputProcessor(getUiStage());
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        MainGame.Companion companion = MainGame.companion;
        // Stages draw in call order, so the shared MainGame stages form the bottom layer, then
        // this screen's buttons, then its text on top.
        drawStage(companion.getStageUI());
        drawStage(companion.getStageUIText());
        drawStage(getUiStage());
        drawStage(getTextStage());
    }
}
