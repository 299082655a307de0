package app.game;

import core.Game;
import game.ui.ButtonWidget;
import game.ui.ImageActor;
import game.ui.LabelWidget;
import game.ui.LabeledButton;
import k1.f_2;
import k1.g_2;
import k1.h_2;
import text.TextId;

public final class SkinBrowserScreen extends BaseScreen {
    private final Game app;
    private final int pageCount;
    private final LabelWidget moreAppLabel;
    private int page = 1;
    private final ImageActor iconView = new ImageActor(27.0f, 90.0f, "icon", false);
    private final ButtonWidget prevArrow = new ButtonWidget(2.0f, 107.0f, MainGame.companion.getButtonParamsLeft());
    private final ButtonWidget nextArrow = new ButtonWidget(86.0f, 107.0f, MainGame.companion.getButtonParamsRight());
    private final LabeledButton playButton = new LabeledButton(18.0f, 32.0f, "Google Play", MainGame.companion.getButtonParams(), MainGame.companion.getLabelParams32());
    private final LabeledButton backButton = new LabeledButton(18.0f, 4.0f, Game.environment.getNavigation().getString(TextId.BACK), MainGame.companion.getButtonParams(), MainGame.companion.getLabelParams32());
    private final LabelWidget pageLabel = new LabelWidget(56.0f, Game.environment.getHeight() - 30.0f, "1/" + 7, 16, MainGame.companion.getLabelParams60Border());

    public SkinBrowserScreen(final Game game) {
        super();
        this.app = game;
        this.pageCount = 7;
        this.moreAppLabel = new LabelWidget(8.0f, 28.0f, Game.environment.getNavigation().getString(TextId.MORE_APP), 2, MainGame.companion.getLabelParams30Border());
        setupActors(this);
        layoutWidgets(this);
        addListeners(this);
    }

    public static final Game getApp(SkinBrowserScreen skinBrowserScreen) {
        return skinBrowserScreen.app;
    }

    // pages wrap around at both ends
    private static final void updatePage(SkinBrowserScreen skinBrowserScreen, boolean backward) {
        int nextPage;
        if (backward) {
            skinBrowserScreen.page = skinBrowserScreen.page == 1 ? skinBrowserScreen.pageCount : skinBrowserScreen.page - 1;
        } else {
            if (skinBrowserScreen.page == skinBrowserScreen.pageCount) {
                nextPage = 1;
            } else {
                nextPage = skinBrowserScreen.page + 1;
            }
            skinBrowserScreen.page = nextPage;
        }
        skinBrowserScreen.iconView.loadScreenshot("icon", skinBrowserScreen.page);
        skinBrowserScreen.pageLabel.setText(skinBrowserScreen.page + "/" + skinBrowserScreen.pageCount);
    }

    private static final void layoutWidgets(SkinBrowserScreen skinBrowserScreen) {
        skinBrowserScreen.pageLabel.setSize((float) 48.0d, (float) 12.0d);
        skinBrowserScreen.moreAppLabel.setSize((float) 92.0d, (float) 60.0d);
        skinBrowserScreen.iconView.attachTo(skinBrowserScreen.getCenterButton());
        skinBrowserScreen.prevArrow.attachTo(skinBrowserScreen.getLeftButton());
        skinBrowserScreen.nextArrow.attachTo(skinBrowserScreen.getLeftButton());
        skinBrowserScreen.playButton.attachTo(skinBrowserScreen.getLeftButton(), skinBrowserScreen.getRightButton());
        skinBrowserScreen.backButton.attachTo(skinBrowserScreen.getLeftButton(), skinBrowserScreen.getRightButton());
        skinBrowserScreen.pageLabel.attachTo(skinBrowserScreen.getRightButton());
        skinBrowserScreen.moreAppLabel.attachTo(skinBrowserScreen.getRightButton());
    }

    private static final void addListeners(final SkinBrowserScreen skinBrowserScreen) {
        skinBrowserScreen.prevArrow.addListener(new g_2() {
            @Override
            public boolean i(f_2 event, float x, float y, int pointer, int button) {
                return skinBrowserScreen.shouldConsumeTouch();
            }

            @Override
            public void k(f_2 event, float x, float y, int pointer, int button) {
                if (skinBrowserScreen.isInside(x, y, SkinBrowserScreen.getPrevArrow(skinBrowserScreen).getWidth(), SkinBrowserScreen.getPrevArrow(skinBrowserScreen).getHeight())) {
                    SkinBrowserScreen.changePage(skinBrowserScreen, true);
                }
                skinBrowserScreen.setPressed(false);
            }
        });
        skinBrowserScreen.nextArrow.addListener(new g_2() {
            @Override
            public boolean i(f_2 event, float x, float y, int pointer, int button) {
                return skinBrowserScreen.shouldConsumeTouch();
            }

            @Override
            public void k(f_2 event, float x, float y, int pointer, int button) {
                if (skinBrowserScreen.isInside(x, y, SkinBrowserScreen.getNextArrow(skinBrowserScreen).getWidth(), SkinBrowserScreen.getNextArrow(skinBrowserScreen).getHeight())) {
                    SkinBrowserScreen.changePage(skinBrowserScreen, false);
                }
                skinBrowserScreen.setPressed(false);
            }
        });
        skinBrowserScreen.playButton.addListener(new g_2() {
            @Override
            public boolean i(f_2 event, float x, float y, int pointer, int button) {
                return skinBrowserScreen.shouldConsumeTouch();
            }

            @Override
            public void k(f_2 event, float x, float y, int pointer, int button) {
                if (skinBrowserScreen.isInside(x, y, SkinBrowserScreen.getPlayButton(skinBrowserScreen).getWidth(), SkinBrowserScreen.getPlayButton(skinBrowserScreen).getHeight())) {
                    Game.environment.getNavigation().recordPageView(SkinBrowserScreen.getPage(skinBrowserScreen));
                    l0.g_2.f.a("https://play.google.com/store/apps/dev?id=0000000000000000000");
                }
                skinBrowserScreen.setPressed(false);
            }
        });
        skinBrowserScreen.backButton.addListener(new g_2() {
            @Override
            public boolean i(f_2 event, float x, float y, int pointer, int button) {
                return skinBrowserScreen.shouldConsumeTouch();
            }

            @Override
            public void k(f_2 event, float x, float y, int pointer, int button) {
                if (skinBrowserScreen.isInside(x, y, SkinBrowserScreen.getBackButton(skinBrowserScreen).getWidth(), SkinBrowserScreen.getBackButton(skinBrowserScreen).getHeight())) {
                    Game.environment.getNavigation().showScreen(SkinBrowserScreen.getApp(skinBrowserScreen), MainGame.companion.getMainScreen());
                }
                skinBrowserScreen.setPressed(false);
            }
        });
    }

    private static final void setupActors(SkinBrowserScreen skinBrowserScreen) {
        skinBrowserScreen.addContent(new h_2());
        skinBrowserScreen.addHeader(new h_2());
        skinBrowserScreen.addFooter(new h_2());
        skinBrowserScreen.getCenterButton().a0().L(skinBrowserScreen.app.getButtonFont().f);
        skinBrowserScreen.getLeftButton().a0().L(skinBrowserScreen.app.getTitleFont().f);
        skinBrowserScreen.getRightButton().a0().L(skinBrowserScreen.app.getButtonFont().f);
        skinBrowserScreen.getCenterButton().k0(skinBrowserScreen.app.getTextParams());
        skinBrowserScreen.getLeftButton().k0(skinBrowserScreen.app.getIconParams());
        skinBrowserScreen.getRightButton().k0(skinBrowserScreen.app.getTextParams());
    }

    public static final void changePage(SkinBrowserScreen skinBrowserScreen, boolean backward) {
        updatePage(skinBrowserScreen, backward);
    }

    public static final int getPage(SkinBrowserScreen skinBrowserScreen) {
        return skinBrowserScreen.page;
    }

    public static final LabeledButton getBackButton(SkinBrowserScreen skinBrowserScreen) {
        return skinBrowserScreen.backButton;
    }

    public static final LabeledButton getPlayButton(SkinBrowserScreen skinBrowserScreen) {
        return skinBrowserScreen.playButton;
    }

    public static final ButtonWidget getPrevArrow(SkinBrowserScreen skinBrowserScreen) {
        return skinBrowserScreen.prevArrow;
    }

    public static final ButtonWidget getNextArrow(SkinBrowserScreen skinBrowserScreen) {
        return skinBrowserScreen.nextArrow;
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
        drawActor(getCenterButton());
        drawActor(getLeftButton());
        drawActor(getRightButton());
    }
}
