/*
 * Runs the startup loading screen as a state machine that advances at most one step per rendered
 * frame, and holds the game-wide static state that the other screens read. Each render call draws
 * the three stages created by setupStages and then calls runLoadStep. That method builds fonts,
 * loads atlases, reads saved preferences, starts platform services, builds label and button styles
 * and the other screens, and finally switches to the first screen. Later steps read what earlier
 * ones set, so the order of the switch cases matters. The nested Companion wraps the static
 * fields: its getters throw while a field is still unset, and its setters refuse null.
 */
package app.game;

import game.ui.CashHud;
import game.ui.FontFactory;
import game.ui.FontHolder;
import game.ui.LabelWidget;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Align;
import params.ButtonParams;
import params.LabelParams;
import core.Game;
import core.SharedState;
import translation.TranslationKey;

/**
 * The static fields outlive any one instance and are shared by every screen, while fontParams,
 * labelLoading and the step counters belong to this instance. Each construction replaces the two
 * shared stages through setupStages.
 */
public final class MainGame extends BaseScreen {
    /**
     * Built with a null marker; other code reaches the shared fields and screens through this
     * object's accessors.
     */
    public static final Companion companion = new Companion(null);
    /**
     * These start as first launch, ads on and not rated, and step 2 overwrites them from
     * preferences; started turns true only in step 10.
     */
    private static boolean firstLaunch = true;
    private static boolean adsEnabled = true;
    private static boolean started;
    private static boolean rated;
    /**
     * Step 2 loads cash from the CASH preference, while skinPrice starts at 0 and skinNumber at 1
     * and neither is read from preferences in this class.
     */
    private static int cash;
    private static int skinPrice;
    private static int skinNumber = 1;
    /**
     * Step 1 loads both atlases synchronously through this shared manager.
     */
    private static final AssetManager assetManager = new AssetManager();
    private static final SharedState sharedState = new SharedState();
    /**
     * These factories exist only during loading: step 0 creates them, steps 0 and 5 build every
     * label size from them, and step 5 disposes them.
     */
    private FontFactory fontParams;
    private FontFactory fontParamsBorder;
    /**
     * Created in step 0 on the first runLoadStep call, before the setText at the end of that call,
     * and then rewritten on every later call.
     */
    private LabelWidget labelLoading;
    /**
     * The fields are public, so code can read them directly and skip the Companion null check;
     * each stays null until its load step runs.
     */
    public static TextureAtlas atlasTexture;
    public static TextureAtlas atlasScreenshot;
    public static LabelParams labelParams20;
    public static LabelParams labelParams30;
    public static LabelParams labelParams32;
    public static LabelParams labelParams30Border;
    public static LabelParams labelParams34Border;
    public static LabelParams labelParams48Border;
    public static LabelParams labelParams60Border;
    public static ButtonParams buttonParams;
    public static ButtonParams buttonParamsChest;
    public static ButtonParams buttonParamsStar;
    public static ButtonParams buttonParamsUnstar;
    public static ButtonParams buttonParamsLeft;
    public static ButtonParams buttonParamsRight;
    public static ButtonParams buttonParamsCircleLeft;
    public static ButtonParams buttonParamsCircleRight;
    public static Stage stageUI;
    public static Stage stageUIText;
    public static Preferences preferences;
    public static Sound buttonSound;
    public static BaseScreen previousScreen;

    /**
     * Which screens exist depends on the flags from step 2. rewardScreen needs a first launch; the
     * ad, shop and unlock screens need ads enabled; the like and rate screens need the game not
     * rated.
     */
    public static AdScreen adScreen;
    public static HelpScreen helpScreen;
    public static ChestScreen rewardScreen;
    public static LikeScreen likeScreen;
    public static MainMenuScreen mainScreen;
    public static RateScreen rateScreen;
    public static SkinBrowserScreen moreScreen;
    public static SkinScreen skinsScreen;
    public static ShopScreen shopScreen;
    public static UnlockScreen unlockScreen;
    public static ViewScreen viewScreen;

    private final Game context;
    /**
     * Step 4 sets this when ads are enabled. While it is true, loading holds at step 9 until the
     * platform reports that ads have loaded.
     */
    private boolean waitingForAds;
    /**
     * Index of the step to run next. It also supplies the tens digit of the shown percentage, so
     * step 3 shows 30%.
     */
    private int loadStep;
    /**
     * Frame counter for the dots animation, cycling from 0 to 80.
     */
    private int dotsFrame;
    /**
     * Frames held at step 9 since the last connection message.
     */
    private int retryCount;
    private String loadingDots;

    /**
     * The stages are created here rather than in a load step because render draws them from the
     * first frame, and the Companion stage getters would throw if they were still unset.
     */
    public MainGame(Game context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.loadingDots = "";
        setupStages(this);
    }

    /**
     * Plain static accessors with no validation, so cash or price can be set to any int, negatives
     * included.
     */
    public static final void setCash(int cash) {
        MainGame.cash = cash;
    }

    public static final void setSkinPrice(int skinPrice) {
        MainGame.skinPrice = skinPrice;
    }

    public static final void setSkinNumber(int skinNumber) {
        MainGame.skinNumber = skinNumber;
    }

    public static final void setRated(boolean rated) {
        MainGame.rated = rated;
    }

    public static final int getCash() {
        return cash;
    }

    public static final int getSkinPrice() {
        return skinPrice;
    }

    public static final SharedState getSharedState() {
        return sharedState;
    }

    public static final int getSkinNumber() {
        return skinNumber;
    }

    public static final boolean isAdsEnabled() {
        return adsEnabled;
    }

    public static final boolean isStarted() {
        return started;
    }

    public static final boolean isFirstLaunch() {
        return firstLaunch;
    }

    public static final boolean isRated() {
        return rated;
    }

    public static final void setAdsEnabled(boolean adsEnabled) {
        MainGame.adsEnabled = adsEnabled;
    }

    /**
     * The stages are drawn before runLoadStep, so a label a step builds or updates is first drawn
     * on the next render call.
     */
    @Override
    public void render(float delta) {
        super.render(delta);
        Companion companion = MainGame.companion;
        drawStage(companion.getStageUI());
        drawStage(companion.getStageUIText());
        drawStage(this.getTextStage());
        runLoadStep();
    }

    /**
     * Runs at most one switch case per call, so loading takes at least eleven frames. After the
     * case it animates the dots, refreshes the label and decides whether to advance loadStep.
     */
    private final void runLoadStep() {
        Companion companion;
        switch (loadStep) {
            case 0:
                // Fonts for the loading label
                fontParams = new FontFactory();
                fontParamsBorder = new FontFactory();
                // Only this factory gets the border setting; the plain factory serves the sizes
                // without a border.
                fontParamsBorder.configureBorder();

                // Only the two sizes needed now are made here, and the rest wait for step 5. The
                // 60 border style must exist before the label below uses it.
                companion = MainGame.companion;
                companion.setLabelParams32(new LabelParams(new FontHolder(fontParams, 32)));
                companion.setLabelParams60Border(new LabelParams(new FontHolder(fontParamsBorder, 60)));

                // Create loading box
                labelLoading = new LabelWidget(4f, 0, "Loading\n0%", Align.center, MainGame.companion.getLabelParams60Border());
                // Set dimensions
                labelLoading.setSize(100f, Game.companion.getHeight());
                // Attached to this instance's text stage, which render draws after the two shared
                // stages.
                labelLoading.attachTo(getTextStage());
                break;

            case 1:
                // Load texture atlases
                AssetManager assetManager = MainGame.assetManager;
                assetManager.load("texture.atlas", TextureAtlas.class);
                assetManager.load("screenshot.atlas", TextureAtlas.class);

                // finishLoading blocks until both queued atlases are loaded, so the get calls
                // below find them ready.
                assetManager.finishLoading();
                MainGame.companion.setAtlasTexture(assetManager.get("texture.atlas", TextureAtlas.class));
                MainGame.companion.setAtlasScreenshot(assetManager.get("screenshot.atlas", TextureAtlas.class));
                // Step 2 writes into this HUD's cash label, so the HUD has to be built in this
                // earlier step.
                MainGame.companion.getStageUI().addActor(new CashHud());
                break;

            case 2:
                // Read saved preferences and show the cash
                companion = MainGame.companion;
                // The defaults apply when a key is missing, as on a fresh install. For example, a
                // missing CASH gives 0 and a missing IS_RATED gives false.
                companion.setPreferences(Gdx.app.getPreferences("PREFERENCES"));
                firstLaunch = companion.getPreferences().getBoolean("IS_FIRST_LAUNCH", true);
                adsEnabled = companion.getPreferences().getBoolean("IS_AD_ENABLED", true);
                rated = companion.getPreferences().getBoolean("IS_RATED", false);
                cash = companion.getPreferences().getInteger("CASH", 0);
                companion.getPreferences().flush();
                // Shows the loaded value as plain digits; a saved CASH of 250 displays as 250.
                CashHud.companion.getCashLabel().setText(String.valueOf(cash));
                break;

            case 3:
                // Initialize ads
                if (adsEnabled) {
                    // Platform setup runs only with ads on. With ads off, steps 3, 4 and 9 have no
                    // effect and loading never holds.
                    Game.companion.getPlatform().initPlatform();
                }
                break;

            case 4:
                // Restore purchases; wait for the ads below
                if (adsEnabled) {
                    // Set before the request so loading will hold once it reaches step 9; steps 5
                    // to 8 still advance one per frame meanwhile.
                    waitingForAds = true;
                    Game.companion.getPlatform().requestRestorePurchases();
                }
                break;

            case 5:
                // Label styles
                companion = MainGame.companion;
                // The remaining label sizes reuse the step 0 factories: 20 and 30 plain, and 30,
                // 34 and 48 with a border.
                companion.setLabelParams20(new LabelParams(new FontHolder(fontParams, 20)));

                companion.setLabelParams30(new LabelParams(new FontHolder(fontParams, 30)));
                companion.setLabelParams30Border(new LabelParams(new FontHolder(fontParamsBorder, 30)));
                companion.setLabelParams34Border(new LabelParams(new FontHolder(fontParamsBorder, 34)));
                // This is the last FontHolder built from the factories. Both are disposed just
                // below and never used again, so a new size must be added above the disposal.
                companion.setLabelParams48Border(new LabelParams(new FontHolder(fontParamsBorder, 48)));

                // Dispose fonts
                fontParams.dispose();
                fontParamsBorder.dispose();
                break;

            case 6:
                // Button styles
                companion = MainGame.companion;
                // These run after step 1, so both atlases are already loaded when the styles are
                // built.
                companion.setButtonParams(new ButtonParams("button"));
                companion.setButtonParamsChest(new ButtonParams("chest"));
                companion.setButtonParamsStar(new ButtonParams("star"));
                companion.setButtonParamsUnstar(new ButtonParams("unstar"));
                companion.setButtonParamsLeft(new ButtonParams("button_left"));
                companion.setButtonParamsRight(new ButtonParams("button_right"));
                companion.setButtonParamsCircleLeft(new ButtonParams("button_circle_left"));
                companion.setButtonParamsCircleRight(new ButtonParams("button_circle_right"));

                // Set sound
                companion.setButtonSound(Gdx.audio.newSound(Gdx.files.internal("button.ogg")));
                break;

            case 7:
                // Create screens
                companion = MainGame.companion;
                // Screens are built last, after the atlases, label and button styles and the sound
                // are set. The flags from step 2 decide which optional screens exist, and the
                // getter for a skipped screen throws.
                companion.setHelpScreen(new HelpScreen(context));
                companion.setMainScreen(new MainMenuScreen(context));
                companion.setMoreScreen(new SkinBrowserScreen(context));
                companion.setSkinsScreen(new SkinScreen(context));
                companion.setViewScreen(new ViewScreen(context));
                if (firstLaunch) {
                    companion.setRewardScreen(new ChestScreen(context));
                }
                // Screens that depend on ads
                if (adsEnabled) {
                    companion.setAdScreen(new AdScreen(context));
                    companion.setShopScreen(new ShopScreen(context));
                    companion.setUnlockScreen(new UnlockScreen(context));
                }
                if (!rated) {
                    companion.setLikeScreen(new LikeScreen(context));
                    companion.setRateScreen(new RateScreen(context));
                }
                break;

            case 8:
                // Ask for the storage permission
                Game.companion.getPlatform().askStoragePermission();
                break;

            case 9:
                // Waiting for ads to load properly
                if (!adsEnabled || Game.companion.getPlatform().isAdsLoadFinished()) {
                    waitingForAds = false;
                }
                break;

            case 10:
                // Loading finished, show the first screen
                companion = MainGame.companion;
                // firstLaunch is written only in step 2, so this is the same value that decided in
                // step 7 whether rewardScreen was built. getRewardScreen is therefore called only
                // when that screen exists.
                started = true;
                context.setScreen(firstLaunch ? companion.getRewardScreen() : companion.getMainScreen());
                break;
        }

        // Animate label
        if (dotsFrame >= 0 && dotsFrame < 20) {
            // Each dot count lasts 20 frames: frames 0 to 19 show none, 20 to 39 one, 40 to 59 two
            // and 60 to 79 three.
            loadingDots = "";
        } else if (dotsFrame >= 20 && dotsFrame < 40) {
            loadingDots = ".";
        } else if (dotsFrame >= 40 && dotsFrame < 60) {
            loadingDots = "..";
        } else if (dotsFrame >= 60 && dotsFrame < 80) {
            loadingDots = "...";
        } else {
            // At frame 80 the dots keep their last value and the counter drops to -1. The
            // increment at the end of the method turns that back into 0, giving an 81-frame cycle.
            dotsFrame = -1;
        }

        // The percentage is the step index followed by a literal 0, so loadStep 7 gives 70%. The
        // index is read before it is advanced below, so the first call shows 0% and step 10 shows
        // 100%.
        labelLoading.setText(Game.companion.getPlatform().translate(TranslationKey.LOADING) + "\n" + loadStep + "0%" +  loadingDots);

        // Update step
        if (!waitingForAds) {
            // With no pending ad wait, the step advances on every call.
            loadStep++;
        } else if (loadStep == 9) {
            // Stay on the ad step and warn from time to time while ads are not ready
            if (retryCount < 800) {
                // Only step 9 holds while waiting. Counting from 0, the message appears on the
                // 801st held frame and then every 801 frames until the wait ends.
                retryCount++;
            } else {
                retryCount = 0;
                Game.companion.getPlatform().showMessage("Internet connection problem. Trying to reconnect...");
            }
        } else {
            // Steps 5 to 8 advance even while waiting, so the wait takes effect only once step 9
            // is reached.
            loadStep++;
        }

        // Advanced on every call, held frames at step 9 included, so the dots keep moving during
        // the wait.
        dotsFrame++;
    }

    /**
     * Static, but it takes the instance because the text stage belongs to that instance while the
     * other two stages are shared. The constructor calls it before any render.
     */
    private static final void setupStages(MainGame game) {
        Companion companion = MainGame.companion;
        // Create new stages
        companion.setStageUI(new Stage());
        companion.setStageUIText(new Stage());
        game.setTextStage(new Stage());

        // The shared UI stage draws with the UI camera and viewport, and both text stages use the
        // text camera and viewport.
        companion.getStageUI().getBatch().setProjectionMatrix(game.context.getUiCamera().combined);
        companion.getStageUIText().getBatch().setProjectionMatrix(game.context.getTextCamera().combined);

        game.getTextStage().getBatch().setProjectionMatrix(game.context.getTextCamera().combined);

        companion.getStageUI().setViewport(game.context.getUiViewport());
        companion.getStageUIText().setViewport(game.context.getTextViewport());
        game.getTextStage().setViewport(game.context.getTextViewport());
    }

    /**
     * Accessors for the shared game state.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores the marker and delegates to the private constructor; MainGame's static companion
         * field passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The primitive and flag accessors forward to MainGame's static methods without checks.
         */
        public final int getSkinNumber() {
            return MainGame.getSkinNumber();
        }

        public final void setSkinNumber(int skinNumber) {
            MainGame.setSkinNumber(skinNumber);
        }

        public final int getCash() {
            return MainGame.getCash();
        }

        public final void setCash(int cash) {
            MainGame.setCash(cash);
        }

        public final int getSkinPrice() {
            return MainGame.getSkinPrice();
        }

        public final void setSkinPrice(int skinPrice) {
            MainGame.setSkinPrice(skinPrice);
        }

        public final SharedState getSharedState() {
            return MainGame.getSharedState();
        }

        /**
         * Like every object getter here, this throws an uninitialized-property exception while the
         * field is null. With ads off, step 7 skips this screen, so the getter keeps throwing
         * unless another caller sets the screen.
         */
        public final AdScreen getAdScreen() {
            AdScreen value = MainGame.adScreen;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adScreen");
            }
            return value;
        }

        public final boolean isAdsEnabled() {
            return MainGame.isAdsEnabled();
        }

        public final void setAdsEnabled(boolean adsEnabled) {
            MainGame.setAdsEnabled(adsEnabled);
        }

        public final TextureAtlas getAtlasScreenshot() {
            TextureAtlas value = MainGame.atlasScreenshot;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("atlasScreenshot");
            }
            return value;
        }

        /**
         * Set in step 1 after finishLoading returns, so any reader built before then gets an
         * exception.
         */
        public final TextureAtlas getAtlasTexture() {
            TextureAtlas value = MainGame.atlasTexture;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("atlasTexture");
            }
            return value;
        }

        /**
         * Button styles are set in step 6, so these getters throw if something reads them earlier.
         */
        public final ButtonParams getButtonParams() {
            ButtonParams value = MainGame.buttonParams;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("buttonParams");
            }
            return value;
        }

        public final ButtonParams getButtonParamsChest() {
            ButtonParams value = MainGame.buttonParamsChest;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("buttonParamsChest");
            }
            return value;
        }

        public final ButtonParams getButtonParamsStar() {
            ButtonParams value = MainGame.buttonParamsStar;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("buttonParamsStar");
            }
            return value;
        }

        public final ButtonParams getButtonParamsUnstar() {
            ButtonParams value = MainGame.buttonParamsUnstar;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("buttonParamsUnstar");
            }
            return value;
        }

        public final ButtonParams getButtonParamsLeft() {
            ButtonParams value = MainGame.buttonParamsLeft;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("buttonParamsLeft");
            }
            return value;
        }

        public final ButtonParams getButtonParamsRight() {
            ButtonParams value = MainGame.buttonParamsRight;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("buttonParamsRight");
            }
            return value;
        }

        public final ButtonParams getButtonParamsCircleLeft() {
            ButtonParams value = MainGame.buttonParamsCircleLeft;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("buttonParamsCircleLeft");
            }
            return value;
        }

        public final ButtonParams getButtonParamsCircleRight() {
            ButtonParams value = MainGame.buttonParamsCircleRight;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("buttonParamsCircleRight");
            }
            return value;
        }

        /**
         * The sound is created in step 6 alongside the button styles.
         */
        public final Sound getButtonSound() {
            Sound value = MainGame.buttonSound;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("buttonSound");
            }
            return value;
        }

        /**
         * The help, main, skin browser, skins and view screens are built unconditionally in step
         * 7.
         */
        public final HelpScreen getHelpScreen() {
            HelpScreen value = MainGame.helpScreen;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("helpScreen");
            }
            return value;
        }

        /**
         * The 20, 30, 30 border, 34 border and 48 border sizes exist only from step 5 onward; 32
         * and 60 border exist from step 0.
         */
        public final LabelParams getLabelParams30() {
            LabelParams value = MainGame.labelParams30;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("labelParams30");
            }
            return value;
        }

        public final LabelParams getLabelParams30Border() {
            LabelParams value = MainGame.labelParams30Border;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("labelParams30Border");
            }
            return value;
        }

        public final LabelParams getLabelParams32() {
            LabelParams value = MainGame.labelParams32;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("labelParams32");
            }
            return value;
        }

        public final LabelParams getLabelParams34Border() {
            LabelParams value = MainGame.labelParams34Border;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("labelParams34Border");
            }
            return value;
        }

        public final LabelParams getLabelParams20() {
            LabelParams value = MainGame.labelParams20;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("labelParams20");
            }
            return value;
        }

        public final LabelParams getLabelParams60Border() {
            LabelParams value = MainGame.labelParams60Border;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("labelParams60Border");
            }
            return value;
        }

        public final LabelParams getLabelParams48Border() {
            LabelParams value = MainGame.labelParams48Border;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("labelParams48Border");
            }
            return value;
        }

        /**
         * When IS_FIRST_LAUNCH was false at startup, step 7 skips this screen, so the getter
         * throws unless another caller sets it.
         */
        public final ChestScreen getRewardScreen() {
            ChestScreen value = MainGame.rewardScreen;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rewardScreen");
            }
            return value;
        }

        /**
         * When IS_RATED was true at startup, step 7 skips this screen, so the getter throws unless
         * another caller sets it.
         */
        public final LikeScreen getLikeScreen() {
            LikeScreen value = MainGame.likeScreen;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("likeScreen");
            }
            return value;
        }

        public final MainMenuScreen getMainScreen() {
            MainMenuScreen value = MainGame.mainScreen;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainScreen");
            }
            return value;
        }

        public final RateScreen getRateScreen() {
            RateScreen value = MainGame.rateScreen;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rateScreen");
            }
            return value;
        }

        public final SkinBrowserScreen getMoreScreen() {
            SkinBrowserScreen value = MainGame.moreScreen;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("moreScreen");
            }
            return value;
        }

        /**
         * Nothing in this class sets previousScreen, so this throws until a caller has used
         * setPreviousScreen.
         */
        public final BaseScreen getPreviousScreen() {
            BaseScreen value = MainGame.previousScreen;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("previousScreen");
            }
            return value;
        }

        /**
         * Available from step 2 onward; reading it earlier throws.
         */
        public final Preferences getPreferences() {
            Preferences value = MainGame.preferences;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
            }
            return value;
        }

        public final SkinScreen getSkinsScreen() {
            SkinScreen value = MainGame.skinsScreen;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("skinsScreen");
            }
            return value;
        }

        /**
         * The stage getters succeed from construction on, because the constructor's setupStages
         * call sets both shared stages.
         */
        public final Stage getStageUI() {
            Stage value = MainGame.stageUI;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stageUI");
            }
            return value;
        }

        public final Stage getStageUIText() {
            Stage value = MainGame.stageUIText;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stageUIText");
            }
            return value;
        }

        public final UnlockScreen getUnlockScreen() {
            UnlockScreen value = MainGame.unlockScreen;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("unlockScreen");
            }
            return value;
        }

        public final ViewScreen getViewScreen() {
            ViewScreen value = MainGame.viewScreen;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewScreen");
            }
            return value;
        }

        public final ShopScreen getShopScreen() {
            ShopScreen value = MainGame.shopScreen;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shopScreen");
            }
            return value;
        }

        public final boolean isStarted() {
            return MainGame.isStarted();
        }

        public final boolean isFirstLaunch() {
            return MainGame.isFirstLaunch();
        }

        public final boolean isRated() {
            return MainGame.isRated();
        }

        public final void setRated(boolean rated) {
            MainGame.setRated(rated);
        }

        /**
         * Setters throw on null, so the Companion cannot clear a field once it is set, though the
         * public static field itself can still be assigned directly.
         */
        public final void setAdScreen(AdScreen value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            MainGame.adScreen = value;
        }

        public final void setAtlasScreenshot(TextureAtlas value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            MainGame.atlasScreenshot = value;
        }

        public final void setAtlasTexture(TextureAtlas value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            MainGame.atlasTexture = value;
        }

        public final void setButtonParams(ButtonParams value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            MainGame.buttonParams = value;
        }

        public final void setButtonParamsChest(ButtonParams value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            MainGame.buttonParamsChest = value;
        }

        public final void setButtonParamsStar(ButtonParams value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            MainGame.buttonParamsStar = value;
        }

        public final void setButtonParamsUnstar(ButtonParams value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            MainGame.buttonParamsUnstar = value;
        }

        public final void setButtonParamsLeft(ButtonParams value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            MainGame.buttonParamsLeft = value;
        }

        public final void setButtonParamsRight(ButtonParams value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            MainGame.buttonParamsRight = value;
        }

        public final void setButtonParamsCircleLeft(ButtonParams value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            MainGame.buttonParamsCircleLeft = value;
        }

        public final void setButtonParamsCircleRight(ButtonParams value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            MainGame.buttonParamsCircleRight = value;
        }

        public final void setButtonSound(Sound value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            MainGame.buttonSound = value;
        }

        public final void setHelpScreen(HelpScreen value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            MainGame.helpScreen = value;
        }

        public final void setLabelParams30(LabelParams value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            MainGame.labelParams30 = value;
        }

        public final void setLabelParams30Border(LabelParams value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            MainGame.labelParams30Border = value;
        }

        public final void setLabelParams32(LabelParams value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            MainGame.labelParams32 = value;
        }

        public final void setLabelParams34Border(LabelParams value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            MainGame.labelParams34Border = value;
        }

        public final void setLabelParams20(LabelParams value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            MainGame.labelParams20 = value;
        }

        public final void setLabelParams60Border(LabelParams value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            MainGame.labelParams60Border = value;
        }

        public final void setLabelParams48Border(LabelParams value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            MainGame.labelParams48Border = value;
        }

        public final void setRewardScreen(ChestScreen value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            MainGame.rewardScreen = value;
        }

        public final void setLikeScreen(LikeScreen value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            MainGame.likeScreen = value;
        }

        public final void setMainScreen(MainMenuScreen value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            MainGame.mainScreen = value;
        }

        public final void setMoreScreen(SkinBrowserScreen value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            MainGame.moreScreen = value;
        }

        public final void setPreviousScreen(BaseScreen value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            MainGame.previousScreen = value;
        }

        public final void setPreferences(Preferences value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            MainGame.preferences = value;
        }

        public final void setRateScreen(RateScreen value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            MainGame.rateScreen = value;
        }

        public final void setSkinsScreen(SkinScreen value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            MainGame.skinsScreen = value;
        }

        public final void setShopScreen(ShopScreen value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            MainGame.shopScreen = value;
        }

        public final void setStageUI(Stage value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            MainGame.stageUI = value;
        }

        public final void setStageUIText(Stage value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            MainGame.stageUIText = value;
        }

        public final void setUnlockScreen(UnlockScreen value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            MainGame.unlockScreen = value;
        }

        public final void setViewScreen(ViewScreen value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            MainGame.viewScreen = value;
        }
    }
}
