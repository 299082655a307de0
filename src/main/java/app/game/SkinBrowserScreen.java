/*
 * Pages through a fixed set of seven screenshots with wrap-around arrows, showing the position as
 * "n/7", and offers a button that logs the current page and opens an external store link, plus a
 * back button to the main screen. It uses three stages: an image stage for the screenshot, a UI
 * stage for arrows and buttons, and a text stage for captions, drawn in that order over MainGame's
 * shared stages. Arrow taps go through changePage to updatePage, which moves the page index and
 * then reloads the image and the label from it.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Align;
import core.Game;
import game.ui.ButtonWidget;
import game.ui.ImageActor;
import game.ui.LabelWidget;
import game.ui.LabeledButton;
import translation.TranslationKey;

public final class SkinBrowserScreen extends BaseScreen {
    private final Game app;
    /**
     * Fixed at 7 in the constructor; updatePage wraps the page between 1 and this value.
     */
    private final int pageCount;
    private final LabelWidget moreAppLabel;
    /**
     * 1-based index of the screenshot shown, kept within 1 to pageCount by updatePage.
     */
    private int page = 1;
    /**
     * Field initializers like these run before the constructor body, so every widget exists by the
     * time setupActors and layoutWidgets are called.
     */
    private final ImageActor iconView = new ImageActor(27.0f, 90.0f, "icon", false);
    private final ButtonWidget prevArrow = new ButtonWidget(2.0f, 107.0f, MainGame.companion.getButtonParamsLeft());
    private final ButtonWidget nextArrow = new ButtonWidget(86.0f, 107.0f, MainGame.companion.getButtonParamsRight());
    private final LabeledButton playButton = new LabeledButton(18.0f, 32.0f, "Google Play", MainGame.companion.getButtonParams(), MainGame.companion.getLabelParams32());
    private final LabeledButton backButton = new LabeledButton(18.0f, 4.0f, Game.companion.getPlatform().translate(TranslationKey.BACK), MainGame.companion.getButtonParams(), MainGame.companion.getLabelParams32());
    /**
     * The initial text uses the literal 7 rather than pageCount, so changing the page total means
     * changing both places.
     */
    private final LabelWidget pageLabel = new LabelWidget(56.0f, Game.companion.getHeight() - 30.0f, "1/" + 7, Align.right, MainGame.companion.getLabelParams60Border());

    public SkinBrowserScreen(final Game game) {
        super();
        this.app = game;
        this.pageCount = 7;
        this.moreAppLabel = new LabelWidget(8.0f, 28.0f, Game.companion.getPlatform().translate(TranslationKey.MORE_APP), Align.top, MainGame.companion.getLabelParams30Border());
        setupActors(this);
        layoutWidgets(this);
        addListeners(this);
    }

    public static final Game getApp(SkinBrowserScreen skinBrowserScreen) {
        return skinBrowserScreen.app;
    }

    // pages wrap around at both ends
    private static final void updatePage(SkinBrowserScreen skinBrowserScreen, boolean backward) {
        // With 7 pages: backward from 1 gives 7, forward from 7 gives 1, forward from 3 gives 4.
        if (backward) {
            skinBrowserScreen.page = skinBrowserScreen.page == 1 ? skinBrowserScreen.pageCount : skinBrowserScreen.page - 1;
        } else {
            skinBrowserScreen.page = skinBrowserScreen.page == skinBrowserScreen.pageCount ? 1 : skinBrowserScreen.page + 1;
        }
        // The reload follows the index change, so the image is fetched for the new page number;
        // the label then reads, for example, "4/7".
        skinBrowserScreen.iconView.loadScreenshot("icon", skinBrowserScreen.page);
        skinBrowserScreen.pageLabel.setText(skinBrowserScreen.page + "/" + skinBrowserScreen.pageCount);
    }

    private static final void layoutWidgets(SkinBrowserScreen skinBrowserScreen) {
        skinBrowserScreen.pageLabel.setSize(48.0f, 12.0f);
        skinBrowserScreen.moreAppLabel.setSize(92.0f, 60.0f);
        // The screenshot goes on the image stage, which render draws before the UI and text
        // stages, so the arrows, buttons and captions sit above it.
        skinBrowserScreen.iconView.attachTo(skinBrowserScreen.getImageStage());
        skinBrowserScreen.prevArrow.attachTo(skinBrowserScreen.getUiStage());
        skinBrowserScreen.nextArrow.attachTo(skinBrowserScreen.getUiStage());
        skinBrowserScreen.playButton.attachTo(skinBrowserScreen.getUiStage(), skinBrowserScreen.getTextStage());
        skinBrowserScreen.backButton.attachTo(skinBrowserScreen.getUiStage(), skinBrowserScreen.getTextStage());
        skinBrowserScreen.pageLabel.attachTo(skinBrowserScreen.getTextStage());
        skinBrowserScreen.moreAppLabel.attachTo(skinBrowserScreen.getTextStage());
    }

    private static final void addListeners(final SkinBrowserScreen skinBrowserScreen) {
        skinBrowserScreen.prevArrow.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true from touchDown is what gets the touchUp delivered here, so
                // shouldConsumeTouch decides whether the arrow reacts.
                return skinBrowserScreen.shouldConsumeTouch();
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (skinBrowserScreen.isInside(x, y, SkinBrowserScreen.getPrevArrow(skinBrowserScreen).getWidth(), SkinBrowserScreen.getPrevArrow(skinBrowserScreen).getHeight())) {
                    // true steps back one page, wrapping from the first to the last.
                    SkinBrowserScreen.changePage(skinBrowserScreen, true);
                }
                skinBrowserScreen.setPressed(false);
            }
        });
        skinBrowserScreen.nextArrow.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return skinBrowserScreen.shouldConsumeTouch();
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (skinBrowserScreen.isInside(x, y, SkinBrowserScreen.getNextArrow(skinBrowserScreen).getWidth(), SkinBrowserScreen.getNextArrow(skinBrowserScreen).getHeight())) {
                    SkinBrowserScreen.changePage(skinBrowserScreen, false);
                }
                skinBrowserScreen.setPressed(false);
            }
        });
        skinBrowserScreen.playButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return skinBrowserScreen.shouldConsumeTouch();
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (skinBrowserScreen.isInside(x, y, SkinBrowserScreen.getPlayButton(skinBrowserScreen).getWidth(), SkinBrowserScreen.getPlayButton(skinBrowserScreen).getHeight())) {
                    // The current page is logged before the link opens, so the log records which
                    // screenshot was showing when the user left.
                    Game.companion.getPlatform().logGooglePlay(SkinBrowserScreen.getPage(skinBrowserScreen));
                    Gdx.net.openURI("https://play.google.com/store/apps/dev?id=0000000000000000000");
                }
                skinBrowserScreen.setPressed(false);
            }
        });
        skinBrowserScreen.backButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return skinBrowserScreen.shouldConsumeTouch();
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (skinBrowserScreen.isInside(x, y, SkinBrowserScreen.getBackButton(skinBrowserScreen).getWidth(), SkinBrowserScreen.getBackButton(skinBrowserScreen).getHeight())) {
                    // Goes straight to the main screen rather than to a recorded previous screen,
                    // using the same ad-wrapped transition the main menu uses to come here.
                    Game.companion.getPlatform().showScreenWithAd(SkinBrowserScreen.getApp(skinBrowserScreen), MainGame.companion.getMainScreen());
                }
                skinBrowserScreen.setPressed(false);
            }
        });
    }

    private static final void setupActors(SkinBrowserScreen skinBrowserScreen) {
        skinBrowserScreen.setImageStage(new Stage());
        skinBrowserScreen.setUiStage(new Stage());
        skinBrowserScreen.setTextStage(new Stage());
        // The image stage shares the text stage's camera and viewport, so the screenshot is
        // positioned in text coordinates, not in the UI scale used for arrows and buttons.
        skinBrowserScreen.getImageStage().getBatch().setProjectionMatrix(skinBrowserScreen.app.getTextCamera().combined);
        skinBrowserScreen.getUiStage().getBatch().setProjectionMatrix(skinBrowserScreen.app.getUiCamera().combined);
        skinBrowserScreen.getTextStage().getBatch().setProjectionMatrix(skinBrowserScreen.app.getTextCamera().combined);
        skinBrowserScreen.getImageStage().setViewport(skinBrowserScreen.app.getTextViewport());
        skinBrowserScreen.getUiStage().setViewport(skinBrowserScreen.app.getUiViewport());
        skinBrowserScreen.getTextStage().setViewport(skinBrowserScreen.app.getTextViewport());
    }

    /**
     * Public entry used by the arrow listeners; it delegates to the private updatePage.
     */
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
    public void show() {
        super.show();
        // Only the UI stage gets input, so the screenshot and captions cannot be tapped.
        Gdx.input.setInputProcessor(getUiStage());
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        MainGame.Companion companion = MainGame.companion;
        drawStage(companion.getStageUI());
        drawStage(companion.getStageUIText());
        drawStage(getImageStage());
        drawStage(getUiStage());
        drawStage(getTextStage());
    }
}
