/*
 * Previews the current skin through four screenshots, with arrows to page through them, a page
 * counter such as "2/4", and a back button that hands the main screen to the platform's
 * showScreenWithAd. It draws on three stages: an image stage for the preview, a UI stage for the
 * buttons and a text stage for the labels. The image and text stages share the text camera and
 * viewport. Each show resets the preview to page 1, and the arrow listeners move pages through
 * changePage and cyclePage. The skin number is read from MainGame.companion on every load, so the
 * preview follows whichever skin is current.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import core.Game;
import translation.TranslationKey;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Align;
import game.ui.ButtonWidget;
import game.ui.ImageActor;
import game.ui.LabeledButton;
import game.ui.LabelWidget;

public final class ViewScreen extends BaseScreen {
    private final Game context;
    /**
     * The page number is 1-based and kept within 1..4 by cyclePage; the count of 4 is written out
     * in both the wrap logic and the label text.
     */
    private int page;
    private final ImageActor skinPreview;
    private final ButtonWidget prevArrow;
    private final ButtonWidget nextArrow;
    private final LabeledButton backButton;
    private final LabelWidget pageLabel;

    public ViewScreen(Game context) {
        this.context = context;
        this.page = 1;
        // This placeholder image is replaced by resetSkin on every show.
        this.skinPreview = new ImageActor(26.0f, 36.0f, "skin_1", false);
        this.prevArrow = new ButtonWidget(2.0f, 80.0f, MainGame.companion.getButtonParamsCircleLeft());
        this.nextArrow = new ButtonWidget(86.0f, 80.0f, MainGame.companion.getButtonParamsCircleRight());
        this.backButton = new LabeledButton(18.0f, 4.0f, Game.companion.getPlatform().translate(TranslationKey.BACK), MainGame.companion.getButtonParams(), MainGame.companion.getLabelParams32());
        // The label sits 30 units below the game height and is right-aligned; its initial "1/4" is
        // rewritten on show.
        this.pageLabel = new LabelWidget(56.0f, Game.companion.getHeight() - 30.0f, "1/4", Align.right, MainGame.companion.getLabelParams60Border());
        setupActors(this);
        arrange(this);
        bindListeners(this);
    }

    private final void resetSkin() {
        // This always loads screenshot 1, while the label uses the page field, so callers set the
        // page to 1 first to keep the two matching.
        this.skinPreview.loadScreenshot("skin_" + MainGame.companion.getSkinNumber(), 1);
        this.pageLabel.setText(this.page + "/4");
    }

    // Steps through pages 1..4, wrapping around at both ends.
    private final void cyclePage(boolean backward) {
        if (backward) {
            // Going back from page 1 gives page 4, and going back from page 3 gives page 2.
            this.page = this.page == 1 ? 4 : this.page - 1;
        } else {
            // Going forward from page 4 gives page 1, and going forward from page 2 gives page 3.
            this.page = this.page == 4 ? 1 : this.page + 1;
        }
        // The screenshot and label are refreshed after every step so they match the new page.
        this.skinPreview.loadScreenshot("skin_" + MainGame.companion.getSkinNumber(), this.page);
        this.pageLabel.setText(this.page + "/4");
    }

    @Override
    public void show() {
        super.show();
        Gdx.input.setInputProcessor(getUiStage());
        // The page is reset before resetSkin so the label reads "1/4".
        this.page = 1;
        resetSkin();
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        drawStage(MainGame.companion.getStageUI());
        drawStage(MainGame.companion.getStageUIText());
        // The preview is drawn before the UI and text stages, so the arrows and labels appear over
        // it.
        drawStage(getImageStage());
        drawStage(getUiStage());
        drawStage(getTextStage());
    }

    private static final void arrange(ViewScreen screen) {
        // With x at 56 and width 48, the right-aligned text ends at x 104.
        screen.pageLabel.setSize(48.0f, 12.0f);
        screen.skinPreview.attachTo(screen.getImageStage());
        // The arrows have no label, so they are attached to the UI stage only.
        screen.prevArrow.attachTo(screen.getUiStage());
        screen.nextArrow.attachTo(screen.getUiStage());
        screen.backButton.attachTo(screen.getUiStage(), screen.getTextStage());
        screen.pageLabel.attachTo(screen.getTextStage());
    }

    private static final void bindListeners(ViewScreen screen) {
        screen.prevArrow.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true here is what lets this listener receive the matching touchUp.
                return screen.shouldConsumeTouch();
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // A page turns only if the release stays inside the arrow, and the pressed state
                // is cleared either way.
                if (screen.isInside(x, y, getPrevArrow(screen).getWidth(), getPrevArrow(screen).getHeight())) {
                    // The left arrow passes true, which steps the page backward.
                    changePage(screen, true);
                }
                screen.setPressed(false);
            }
        });
        screen.nextArrow.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return screen.shouldConsumeTouch();
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (screen.isInside(x, y, getNextArrow(screen).getWidth(), getNextArrow(screen).getHeight())) {
                    changePage(screen, false);
                }
                screen.setPressed(false);
            }
        });
        screen.backButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return screen.shouldConsumeTouch();
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (screen.isInside(x, y, getBackButton(screen).getWidth(), getBackButton(screen).getHeight())) {
                    // The listener leaves through the same platform call the unlock dialog uses.
                    Game.companion.getPlatform().showScreenWithAd(getContext(screen), MainGame.companion.getMainScreen());
                }
                screen.setPressed(false);
            }
        });
    }

    private static final void setupActors(ViewScreen screen) {
        screen.setImageStage(new Stage());
        screen.setUiStage(new Stage());
        screen.setTextStage(new Stage());
        // The image stage takes the text camera and viewport, not the UI ones, so the preview
        // shares coordinates with the labels.
        screen.getImageStage().getBatch().setProjectionMatrix(screen.context.getTextCamera().combined);
        screen.getUiStage().getBatch().setProjectionMatrix(screen.context.getUiCamera().combined);
        screen.getTextStage().getBatch().setProjectionMatrix(screen.context.getTextCamera().combined);
        screen.getImageStage().setViewport(screen.context.getTextViewport());
        screen.getUiStage().setViewport(screen.context.getUiViewport());
        screen.getTextStage().setViewport(screen.context.getTextViewport());
    }

    /**
     * This static wrapper gives the anonymous listeners access to the private cyclePage.
     */
    public static final void changePage(ViewScreen viewScreen, boolean backward) {
        viewScreen.cyclePage(backward);
    }

    public static final LabeledButton getBackButton(ViewScreen viewScreen) {
        return viewScreen.backButton;
    }

    public static final ButtonWidget getPrevArrow(ViewScreen viewScreen) {
        return viewScreen.prevArrow;
    }

    public static final ButtonWidget getNextArrow(ViewScreen viewScreen) {
        return viewScreen.nextArrow;
    }

    public static final Game getContext(ViewScreen viewScreen) {
        return viewScreen.context;
    }
}
