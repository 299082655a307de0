package app.game;

import core.Game;
import game.ui.ButtonWidget;
import game.ui.LabelWidget;
import game.ui.LabeledButton;
import k1.f_2;
import k1.g_2;
import k1.h_2;
import text.TextId;

public final class MainMenuScreen extends BaseScreen {
    private final Game app;
    private final LabeledButton skinsButton;
    private final LabeledButton helpButton;
    private final LabeledButton moreButton;
    private final LabelWidget titleLabel;
    private static final ButtonWidget logo = new ButtonWidget(88.0f, Game.environment.getHeight() - 32.0f, MainGame.companion.getButtonParamsStar());
    public static final Companion Companion = new Companion();

    public MainMenuScreen(final Game game) {
        super();
        this.app = game;
        MainGame.Companion companion = MainGame.companion;
        this.skinsButton = new LabeledButton(18.0f, 60.0f, Game.environment.getNavigation().getString(TextId.SKINS), companion.getButtonParams(), companion.getLabelParams32());
        this.helpButton = new LabeledButton(18.0f, 32.0f, Game.environment.getNavigation().getString(TextId.HELP), companion.getButtonParams(), companion.getLabelParams32());
        this.moreButton = new LabeledButton(18.0f, 4.0f, Game.environment.getNavigation().getString(TextId.MORE), companion.getButtonParams(), companion.getLabelParams32());
        this.titleLabel = new LabelWidget(4.0f, 94.0f, Game.environment.getNavigation().getString(TextId.TITLE), 4, companion.getLabelParams48Border());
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
        mainMenuScreen.titleLabel.setSize((float) 100.0d, (float) 100.0d);
        mainMenuScreen.skinsButton.attachTo(mainMenuScreen.getLeftButton(), mainMenuScreen.getRightButton());
        mainMenuScreen.helpButton.attachTo(mainMenuScreen.getLeftButton(), mainMenuScreen.getRightButton());
        mainMenuScreen.moreButton.attachTo(mainMenuScreen.getLeftButton(), mainMenuScreen.getRightButton());
        // the rate logo is only shown until the app has been rated
        if (!MainGame.companion.isRated()) {
            logo.attachTo(mainMenuScreen.getLeftButton());
        }
        mainMenuScreen.titleLabel.attachTo(mainMenuScreen.getRightButton());
    }

    private static final void addListeners(final MainMenuScreen mainMenuScreen) {
        mainMenuScreen.skinsButton.addListener(new g_2() {
            @Override
            public boolean i(f_2 event, float x, float y, int pointer, int button) {
                return mainMenuScreen.shouldConsumeTouch();
            }

            @Override
            public void k(f_2 event, float x, float y, int pointer, int button) {
                if (mainMenuScreen.isInside(x, y, MainMenuScreen.getSkinsButton(mainMenuScreen).getWidth(), MainMenuScreen.getSkinsButton(mainMenuScreen).getHeight())) {
                    Game.environment.getNavigation().showScreen(MainMenuScreen.getApp(mainMenuScreen), MainGame.companion.getSkinsScreen());
                }
                mainMenuScreen.setPressed(false);
            }
        });
        mainMenuScreen.helpButton.addListener(new g_2() {
            @Override
            public boolean i(f_2 event, float x, float y, int pointer, int button) {
                return mainMenuScreen.shouldConsumeTouch();
            }

            @Override
            public void k(f_2 event, float x, float y, int pointer, int button) {
                if (mainMenuScreen.isInside(x, y, MainMenuScreen.getHelpButton(mainMenuScreen).getWidth(), MainMenuScreen.getHelpButton(mainMenuScreen).getHeight())) {
                    Game.environment.getNavigation().showScreen(MainMenuScreen.getApp(mainMenuScreen), MainGame.companion.getHelpScreen());
                }
                mainMenuScreen.setPressed(false);
            }
        });
        mainMenuScreen.moreButton.addListener(new g_2() {
            @Override
            public boolean i(f_2 event, float x, float y, int pointer, int button) {
                return mainMenuScreen.shouldConsumeTouch();
            }

            @Override
            public void k(f_2 event, float x, float y, int pointer, int button) {
                if (mainMenuScreen.isInside(x, y, MainMenuScreen.getMoreButton(mainMenuScreen).getWidth(), MainMenuScreen.getMoreButton(mainMenuScreen).getHeight())) {
                    Game.environment.getNavigation().showScreen(MainMenuScreen.getApp(mainMenuScreen), MainGame.companion.getMoreScreen());
                }
                mainMenuScreen.setPressed(false);
            }
        });
        logo.addListener(new g_2() {
            @Override
            public boolean i(f_2 event, float x, float y, int pointer, int button) {
                return mainMenuScreen.shouldConsumeTouch();
            }

            @Override
            public void k(f_2 event, float x, float y, int pointer, int button) {
                if (mainMenuScreen.isInside(x, y, MainMenuScreen.Companion.getLogo().getWidth(), MainMenuScreen.Companion.getLogo().getHeight())) {
                    MainGame.companion.setPreviousScreen(MainGame.companion.getMainScreen());
                    MainMenuScreen.getApp(mainMenuScreen).setScreen(MainGame.companion.getLikeScreen());
                }
                mainMenuScreen.setPressed(false);
            }
        });
    }

    private static final void setupActors(MainMenuScreen mainMenuScreen) {
        mainMenuScreen.addHeader(new h_2());
        mainMenuScreen.addFooter(new h_2());
        mainMenuScreen.getLeftButton().a0().L(mainMenuScreen.app.getTitleFont().f);
        mainMenuScreen.getRightButton().a0().L(mainMenuScreen.app.getButtonFont().f);
        mainMenuScreen.getLeftButton().k0(mainMenuScreen.app.getIconParams());
        mainMenuScreen.getRightButton().k0(mainMenuScreen.app.getTextParams());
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
    public void dispose() {
        super.dispose();
        l0.g_2.d.b(getLeftButton());
    }

    @Override
    public void draw(float delta) {
        super.draw(delta);
        MainGame.Companion companion = MainGame.companion;
        drawActor(companion.getStageUI());
        drawActor(companion.getStageUIText());
        drawActor(getLeftButton());
        drawActor(getRightButton());
    }
}
