/*
 * Shows a five-star rating picker with rate and later buttons, and on submit records that the app
 * has been rated. Star taps rewrite all five star appearances and store a rating from 1 to 5. The
 * rate button hands that rating to submitRating, which may open a store page, saves the rated flag
 * to preferences, removes the main menu's logo, logs the rating and returns to the screen MainGame
 * holds as previous. The later button returns to that same screen without recording anything.
 * Stage setup, layout and listener wiring run in the constructor in that order, as on the main
 * menu.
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
import params.ButtonParams;
import translation.TranslationKey;

public final class RateScreen extends BaseScreen {
    private final Game app;
    /**
     * Current selection; the star listeners set it from 1 to 5, but setRating itself does not
     * check the range.
     */
    private int rating;
    private final ButtonWidget star1;
    private final ButtonWidget star2;
    private final ButtonWidget star3;
    private final ButtonWidget star4;
    private final ButtonWidget star5;
    private final LabeledButton rateButton;
    private final LabeledButton laterButton;
    private final LabelWidget hintLabel;

    public RateScreen(final Game game) {
        super();
        this.app = game;
        // Defaults to 3, matching the three filled and two empty stars built below, so submitting
        // without tapping a star sends 3.
        this.rating = 3;
        // Stars sit 20 units apart on one row at y 108, from x 6 to x 86.
        this.star1 = new ButtonWidget(6.0f, 108.0f, MainGame.companion.getButtonParamsStar());
        this.star2 = new ButtonWidget(26.0f, 108.0f, MainGame.companion.getButtonParamsStar());
        this.star3 = new ButtonWidget(46.0f, 108.0f, MainGame.companion.getButtonParamsStar());
        this.star4 = new ButtonWidget(66.0f, 108.0f, MainGame.companion.getButtonParamsUnstar());
        this.star5 = new ButtonWidget(86.0f, 108.0f, MainGame.companion.getButtonParamsUnstar());
        this.rateButton = new LabeledButton(18.0f, 32.0f, Game.companion.getPlatform().translate(TranslationKey.RATE), MainGame.companion.getButtonParams(), MainGame.companion.getLabelParams32());
        this.laterButton = new LabeledButton(18.0f, 4.0f, Game.companion.getPlatform().translate(TranslationKey.LATER), MainGame.companion.getButtonParams(), MainGame.companion.getLabelParams32());
        this.hintLabel = new LabelWidget(4.0f, 80.0f, Game.companion.getPlatform().translate(TranslationKey.TO_RATE), Align.bottom, MainGame.companion.getLabelParams34Border());
        setupActors(this);
        layout(this);
        addListeners(this);
    }

    public static final Game getApp(RateScreen rateScreen) {
        return rateScreen.app;
    }

    /**
     * Public wrapper over applyStars used by the listeners; parameters are given in star order,
     * first to fifth.
     */
    public static final void setStars(RateScreen rateScreen, ButtonParams star1Params, ButtonParams star2Params, ButtonParams star3Params, ButtonParams star4Params, ButtonParams star5Params) {
        applyStars(rateScreen, star1Params, star2Params, star3Params, star4Params, star5Params);
    }

    public static final void submit(RateScreen rateScreen) {
        rateScreen.submitRating();
    }

    /**
     * Stores the value unchecked; submitRating reads it both for the store-page threshold and for
     * logging.
     */
    public static final void setRating(RateScreen rateScreen, int rating) {
        rateScreen.rating = rating;
    }

    private static final void applyStars(RateScreen rateScreen, ButtonParams star1Params, ButtonParams star2Params, ButtonParams star3Params, ButtonParams star4Params, ButtonParams star5Params) {
        // Every star is reset on each call, so choosing 2 after 4 turns stars three and four back
        // to the unfilled look.
        rateScreen.star1.applyParams(star1Params);
        rateScreen.star2.applyParams(star2Params);
        rateScreen.star3.applyParams(star3Params);
        rateScreen.star4.applyParams(star4Params);
        rateScreen.star5.applyParams(star5Params);
    }

    /**
     * Runs only from the rate button. Example: with rating 2 no store page opens, yet the app is
     * still marked rated, the logo removed, 2 logged and the previous screen shown, so the logo no
     * longer leads back here.
     */
    private final void submitRating() {
        // only ratings above two open the store page
        if (this.rating > 2) {
            Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.app");
        }
        // The flag is set in memory first and then written from it, so the stored IS_RATED value
        // matches isRated(); flush is what makes the preference reach persistent storage.
        MainGame.companion.setRated(true);
        MainGame.companion.getPreferences().putBoolean("IS_RATED", MainGame.companion.isRated());
        MainGame.companion.getPreferences().flush();
        // The main menu checks isRated only when it is built, so the shared logo is detached here
        // to hide it on the menu that already exists.
        MainMenuScreen.companion.getLogo().remove();
        Game.companion.getPlatform().logRating(this.rating);
        // Returns to whichever screen MainGame holds as previous; the main menu's logo sets it to
        // the main screen before opening this one.
        this.app.setScreen(MainGame.companion.getPreviousScreen());
    }

    private static final void layout(RateScreen rateScreen) {
        rateScreen.hintLabel.setSize(100.0f, 100.0f);
        // Stars go on the UI stage alone, while the labelled buttons are attached to both the UI
        // and the text stage.
        rateScreen.star1.attachTo(rateScreen.getUiStage());
        rateScreen.star2.attachTo(rateScreen.getUiStage());
        rateScreen.star3.attachTo(rateScreen.getUiStage());
        rateScreen.star4.attachTo(rateScreen.getUiStage());
        rateScreen.star5.attachTo(rateScreen.getUiStage());
        rateScreen.rateButton.attachTo(rateScreen.getUiStage(), rateScreen.getTextStage());
        rateScreen.laterButton.attachTo(rateScreen.getUiStage(), rateScreen.getTextStage());
        rateScreen.hintLabel.attachTo(rateScreen.getTextStage());
    }

    private static final void addListeners(final RateScreen rateScreen) {
        rateScreen.star1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true from touchDown makes scene2d route the later touchUp here, so
                // shouldConsumeTouch gates every star and button.
                return rateScreen.shouldConsumeTouch();
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only a release inside the star's own bounds changes the selection; lifting
                // elsewhere leaves both the stars and the rating untouched, though the pressed
                // flag is still cleared.
                if (rateScreen.isInside(x, y, RateScreen.getStar1(rateScreen).getWidth(), RateScreen.getStar1(rateScreen).getHeight())) {
                    // Filled look for stars one through the tapped one, unfilled for the rest;
                    // here only star one is filled and the rating becomes 1.
                    RateScreen.setStars(rateScreen, MainGame.companion.getButtonParamsStar(), MainGame.companion.getButtonParamsUnstar(), MainGame.companion.getButtonParamsUnstar(), MainGame.companion.getButtonParamsUnstar(), MainGame.companion.getButtonParamsUnstar());
                    RateScreen.setRating(rateScreen, 1);
                }
                rateScreen.setPressed(false);
            }
        });
        rateScreen.star2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return rateScreen.shouldConsumeTouch();
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (rateScreen.isInside(x, y, RateScreen.getStar2(rateScreen).getWidth(), RateScreen.getStar2(rateScreen).getHeight())) {
                    RateScreen.setStars(rateScreen, MainGame.companion.getButtonParamsStar(), MainGame.companion.getButtonParamsStar(), MainGame.companion.getButtonParamsUnstar(), MainGame.companion.getButtonParamsUnstar(), MainGame.companion.getButtonParamsUnstar());
                    RateScreen.setRating(rateScreen, 2);
                }
                rateScreen.setPressed(false);
            }
        });
        rateScreen.star3.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return rateScreen.shouldConsumeTouch();
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (rateScreen.isInside(x, y, RateScreen.getStar3(rateScreen).getWidth(), RateScreen.getStar3(rateScreen).getHeight())) {
                    RateScreen.setStars(rateScreen, MainGame.companion.getButtonParamsStar(), MainGame.companion.getButtonParamsStar(), MainGame.companion.getButtonParamsStar(), MainGame.companion.getButtonParamsUnstar(), MainGame.companion.getButtonParamsUnstar());
                    RateScreen.setRating(rateScreen, 3);
                }
                rateScreen.setPressed(false);
            }
        });
        rateScreen.star4.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return rateScreen.shouldConsumeTouch();
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (rateScreen.isInside(x, y, RateScreen.getStar4(rateScreen).getWidth(), RateScreen.getStar4(rateScreen).getHeight())) {
                    // Four filled and one empty, rating 4, which is above the store-page threshold
                    // in submitRating.
                    RateScreen.setStars(rateScreen, MainGame.companion.getButtonParamsStar(), MainGame.companion.getButtonParamsStar(), MainGame.companion.getButtonParamsStar(), MainGame.companion.getButtonParamsStar(), MainGame.companion.getButtonParamsUnstar());
                    RateScreen.setRating(rateScreen, 4);
                }
                rateScreen.setPressed(false);
            }
        });
        rateScreen.star5.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return rateScreen.shouldConsumeTouch();
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (rateScreen.isInside(x, y, RateScreen.getStar5(rateScreen).getWidth(), RateScreen.getStar5(rateScreen).getHeight())) {
                    RateScreen.setStars(rateScreen, MainGame.companion.getButtonParamsStar(), MainGame.companion.getButtonParamsStar(), MainGame.companion.getButtonParamsStar(), MainGame.companion.getButtonParamsStar(), MainGame.companion.getButtonParamsStar());
                    RateScreen.setRating(rateScreen, 5);
                }
                rateScreen.setPressed(false);
            }
        });
        rateScreen.rateButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return rateScreen.shouldConsumeTouch();
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (rateScreen.isInside(x, y, RateScreen.getRateButton(rateScreen).getWidth(), RateScreen.getRateButton(rateScreen).getHeight())) {
                    // Submits whatever rating is currently selected, including the default 3 if no
                    // star was tapped.
                    RateScreen.submit(rateScreen);
                }
                rateScreen.setPressed(false);
            }
        });
        rateScreen.laterButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return rateScreen.shouldConsumeTouch();
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (rateScreen.isInside(x, y, RateScreen.getLaterButton(rateScreen).getWidth(), RateScreen.getLaterButton(rateScreen).getHeight())) {
                    // Leaves without setting the rated flag, so the main menu keeps showing the
                    // logo and this screen can be opened again.
                    RateScreen.getApp(rateScreen).setScreen(MainGame.companion.getPreviousScreen());
                }
                rateScreen.setPressed(false);
            }
        });
    }

    private static final void setupActors(RateScreen rateScreen) {
        rateScreen.setUiStage(new Stage());
        rateScreen.setTextStage(new Stage());
        // Same camera and viewport pairing as the main menu, so stars and buttons use the same
        // coordinate scales there.
        rateScreen.getUiStage().getBatch().setProjectionMatrix(rateScreen.app.getUiCamera().combined);
        rateScreen.getTextStage().getBatch().setProjectionMatrix(rateScreen.app.getTextCamera().combined);
        rateScreen.getUiStage().setViewport(rateScreen.app.getUiViewport());
        rateScreen.getTextStage().setViewport(rateScreen.app.getTextViewport());
    }

    public static final LabeledButton getLaterButton(RateScreen rateScreen) {
        return rateScreen.laterButton;
    }

    public static final LabeledButton getRateButton(RateScreen rateScreen) {
        return rateScreen.rateButton;
    }

    public static final ButtonWidget getStar5(RateScreen rateScreen) {
        return rateScreen.star5;
    }

    public static final ButtonWidget getStar4(RateScreen rateScreen) {
        return rateScreen.star4;
    }

    public static final ButtonWidget getStar1(RateScreen rateScreen) {
        return rateScreen.star1;
    }

    public static final ButtonWidget getStar3(RateScreen rateScreen) {
        return rateScreen.star3;
    }

    public static final ButtonWidget getStar2(RateScreen rateScreen) {
        return rateScreen.star2;
    }

    @Override
    public void show() {
        super.show();
        // Input goes to the UI stage only, where the stars and buttons receive touches.
        Gdx.input.setInputProcessor(getUiStage());
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        MainGame.Companion companion = MainGame.companion;
        // Shared MainGame stages draw first, so this screen's stars, buttons and hint text appear
        // over them.
        drawStage(companion.getStageUI());
        drawStage(companion.getStageUIText());
        drawStage(getUiStage());
        drawStage(getTextStage());
    }
}
