/*
 * Runs a skin browser over 50 skins whose current number is kept in MainGame's companion rather
 * than on the screen. Arrows step through the numbers with wraparound, reload the preview and page
 * label, and refresh the download button. The download button reads "download" or "unlock"
 * depending on whether the skin is unlocked, and the price stored alongside it decides where a
 * purchase attempt leads. An unlocked skin is applied through the platform. A locked one opens the
 * unlock screen if cash covers the price, otherwise the ad screen. View and back switch screens
 * through the platform.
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

public final class SkinScreen extends BaseScreen {
   /**
    * Upper bound of skin numbers, which run from 1 to 50; used both for wraparound and for the
    * page label's denominator.
    */
   private final int skinCount = 50;
   private final ImageActor skinPreview;
   private final ButtonWidget prevArrow;
   private final ButtonWidget nextArrow;
   private final LabeledButton downloadButton;
   private final LabeledButton viewButton;
   private final LabeledButton backButton;
   private final LabelWidget pageLabel;
   private final Game game;

   // Shows "download" for unlocked skins, otherwise "unlock" and stores the price.
   private final void updateDownloadButton() {
      // The price written to MainGame here is what purchase later compares against cash: 0 for an
      // unlocked skin, otherwise the price from getSkinPrice. It is refreshed on show and after
      // every skin change, so the two stay in step.
      MainGame.Companion mainGame = MainGame.companion;
      int price;
      if (this.isUnlocked()) {
         this.downloadButton.setLabelText(Game.companion.getPlatform().translate(TranslationKey.DOWNLOAD));
         price = 0;
      } else {
         this.downloadButton.setLabelText(Game.companion.getPlatform().translate(TranslationKey.UNLOCK));
         price = this.getSkinPrice();
      }

      mainGame.setSkinPrice(price);
   }

   public static final void changeSkin(SkinScreen screen, boolean previous) {
      shiftSkin(screen, previous);
   }

   private final void applySkin() {
      // If the platform reports the skin file as present it is scanned; otherwise it is fetched
      // asynchronously.
      if (Game.companion.getPlatform().isSkinFileExisting()) {
         Game.companion.getPlatform().scanSkinFile();
      } else {
         Game.companion.getPlatform().showSkinAsync(this.game);
      }

   }

   private final boolean isUnlocked() {
      MainGame.Companion mainGame = MainGame.companion;
      // A skin counts as unlocked if its "SKIN_" + number preference is true, if ads are disabled,
      // or if the platform reports the skin file as present; any one of the three is enough. For
      // skin 7, a stored SKIN_7 = true unlocks it.
      return mainGame.getPreferences().getBoolean("SKIN_" + mainGame.getSkinNumber(), false) || !mainGame.isAdsEnabled() || Game.companion.getPlatform().isSkinFileExisting();
   }

   private final int getSkinPrice() {
      int skinNumber = MainGame.companion.getSkinNumber();
      // Skins 1 to 10 cost 85 and all others cost 100, so skin 10 costs 85 and skin 11 costs 100.
      return 1 <= skinNumber && skinNumber < 11 ? 85 : 100;
   }

   private final void purchase() {
      MainGame.Companion mainGame = MainGame.companion;
      BaseScreen nextScreen;
      // Uses the stored price rather than recomputing it. With 90 cash, skin 5 (price 85) leads to
      // the unlock screen, while skin 20 (price 100) leads to the ad screen.
      if (mainGame.getCash() >= mainGame.getSkinPrice()) {
         nextScreen = mainGame.getUnlockScreen();
      } else {
         nextScreen = mainGame.getAdScreen();
      }

      Game.companion.getPlatform().showScreenWithAd(this.game, nextScreen);
   }

   // Steps through the skins, wrapping around at both ends.
   private static final void shiftSkin(SkinScreen screen, boolean previous) {
      MainGame.Companion mainGame;
      // Wraps at both ends: previous on 1 gives 50, and next on 50 gives 1. Every other step moves
      // by one.
      if (previous) {
         mainGame = MainGame.companion;
         if (mainGame.getSkinNumber() == 1) {
            mainGame.setSkinNumber(screen.skinCount);
         } else {
            mainGame.setSkinNumber(mainGame.getSkinNumber() - 1);
         }
      } else {
         mainGame = MainGame.companion;
         if (mainGame.getSkinNumber() == screen.skinCount) {
            mainGame.setSkinNumber(1);
         } else {
            mainGame.setSkinNumber(mainGame.getSkinNumber() + 1);
         }
      }

      // The preview, page label and button are all derived from the shared skin number just
      // updated, so they change together; skin 12 shows "12/50".
      screen.skinPreview.loadScreenshot("skin_" + mainGame.getSkinNumber(), 1);
      screen.pageLabel.setText(mainGame.getSkinNumber() + "/" + screen.skinCount);
      screen.updateDownloadButton();
   }

   private static final void layoutActors(SkinScreen screen) {
      // The preview is drawn at half size on the image stage.
      screen.skinPreview.setScale(0.5F);
      screen.pageLabel.setSize(48.0F, 12.0F);
      screen.skinPreview.attachTo(screen.getImageStage());
      screen.prevArrow.attachTo(screen.getUiStage());
      screen.nextArrow.attachTo(screen.getUiStage());
      screen.downloadButton.attachTo(screen.getUiStage(), screen.getTextStage());
      screen.viewButton.attachTo(screen.getUiStage(), screen.getTextStage());
      screen.backButton.attachTo(screen.getUiStage(), screen.getTextStage());
      screen.pageLabel.attachTo(screen.getTextStage());
   }

   private static final void addListeners(SkinScreen screen) {
      screen.prevArrow.addListener(new InputListener() {
         @Override
         public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            return screen.shouldConsumeTouch();
         }

         @Override
         public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Releasing inside the arrow steps back one skin; the pressed flag is cleared either
            // way.
            if (screen.isInside(x, y, SkinScreen.getPrevArrow(screen).getWidth(), SkinScreen.getPrevArrow(screen).getHeight())) {
               SkinScreen.changeSkin(screen, true);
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
            if (screen.isInside(x, y, SkinScreen.getNextArrow(screen).getWidth(), SkinScreen.getNextArrow(screen).getHeight())) {
               SkinScreen.changeSkin(screen, false);
            }

            screen.setPressed(false);
         }
      });
      screen.downloadButton.addListener(new InputListener() {
         @Override
         public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            return screen.shouldConsumeTouch();
         }

         @Override
         public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            if (screen.isInside(x, y, SkinScreen.getDownloadButton(screen).getWidth(), SkinScreen.getDownloadButton(screen).getHeight())) {
               // Unlock state is checked again at tap time rather than taken from the button
               // label.
               if (SkinScreen.isUnlocked(screen)) {
                  SkinScreen.selectSkin(screen);
               } else {
                  SkinScreen.startPurchase(screen);
               }
            }

            screen.setPressed(false);
         }
      });
      screen.viewButton.addListener(new InputListener() {
         @Override
         public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            return screen.shouldConsumeTouch();
         }

         @Override
         public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            if (screen.isInside(x, y, SkinScreen.getViewButton(screen).getWidth(), SkinScreen.getViewButton(screen).getHeight())) {
               // Switches to MainGame's view screen through the platform's ad-aware screen change.
               Game.companion.getPlatform().showScreenWithAd(SkinScreen.getGame(screen), MainGame.companion.getViewScreen());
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
            if (screen.isInside(x, y, SkinScreen.getBackButton(screen).getWidth(), SkinScreen.getBackButton(screen).getHeight())) {
               // Returns to MainGame's main screen the same way.
               Game.companion.getPlatform().showScreenWithAd(SkinScreen.getGame(screen), MainGame.companion.getMainScreen());
            }

            screen.setPressed(false);
         }
      });
   }

   private static final void setupActors(SkinScreen screen) {
      screen.setImageStage(new Stage());
      screen.setUiStage(new Stage());
      screen.setTextStage(new Stage());
      // Image and text stages share the text camera and viewport; the UI stage uses the UI ones.
      screen.getImageStage().getBatch().setProjectionMatrix(screen.game.getTextCamera().combined);
      screen.getUiStage().getBatch().setProjectionMatrix(screen.game.getUiCamera().combined);
      screen.getTextStage().getBatch().setProjectionMatrix(screen.game.getTextCamera().combined);
      screen.getImageStage().setViewport(screen.game.getTextViewport());
      screen.getUiStage().setViewport(screen.game.getUiViewport());
      screen.getTextStage().setViewport(screen.game.getTextViewport());
   }

   @Override
   public void show() {
      super.show();
      Gdx.input.setInputProcessor(this.getUiStage());
      // Recomputes the label and stored price each time the screen is shown, since unlock state or
      // ad settings may have changed while another screen was active.
      this.updateDownloadButton();
   }

   @Override
   public void render(float delta) {
      super.render(delta);
      MainGame.Companion mainGame = MainGame.companion;
      this.drawStage(mainGame.getStageUI());
      this.drawStage(mainGame.getStageUIText());
      this.drawStage(this.getImageStage());
      this.drawStage(this.getUiStage());
      this.drawStage(this.getTextStage());
   }

   public SkinScreen(Game context) {
      super();
      this.game = context;
      this.skinPreview = new ImageActor(40.0F, 90.0F, "skin_1", false);
      MainGame.Companion mainGame = MainGame.companion;
      this.prevArrow = new ButtonWidget(2.0F, 107.0F, mainGame.getButtonParamsLeft());
      this.nextArrow = new ButtonWidget(86.0F, 107.0F, mainGame.getButtonParamsRight());
      Game.Companion gameCompanion = Game.companion;
      this.downloadButton = new LabeledButton(18.0F, 60.0F, gameCompanion.getPlatform().translate(TranslationKey.DOWNLOAD), mainGame.getButtonParams(), mainGame.getLabelParams32());
      this.viewButton = new LabeledButton(18.0F, 32.0F, gameCompanion.getPlatform().translate(TranslationKey.VIEW), mainGame.getButtonParams(), mainGame.getLabelParams32());
      this.backButton = new LabeledButton(18.0F, 4.0F, gameCompanion.getPlatform().translate(TranslationKey.BACK), mainGame.getButtonParams(), mainGame.getLabelParams32());
      // Placed 30 units below the top of the game's height and right-aligned, starting from the
      // current shared skin number.
      this.pageLabel = new LabelWidget(56.0F, gameCompanion.getHeight() - 30.0F, mainGame.getSkinNumber() + "/" + skinCount, Align.right, mainGame.getLabelParams60Border());
      // Stages first, because layoutActors attaches actors to them, then listeners.
      setupActors(this);
      layoutActors(this);
      addListeners(this);
   }

   public static final ButtonWidget getPrevArrow(SkinScreen screen) {
      return screen.prevArrow;
   }

   public static final ButtonWidget getNextArrow(SkinScreen screen) {
      return screen.nextArrow;
   }

   public static final LabeledButton getDownloadButton(SkinScreen screen) {
      return screen.downloadButton;
   }

   public static final LabeledButton getViewButton(SkinScreen screen) {
      return screen.viewButton;
   }

   public static final LabeledButton getBackButton(SkinScreen screen) {
      return screen.backButton;
   }

   /**
    * Static wrappers like this one let the anonymous listeners call the private instance methods.
    */
   public static final boolean isUnlocked(SkinScreen screen) {
      return screen.isUnlocked();
   }

   public static final void selectSkin(SkinScreen screen) {
      screen.applySkin();
   }

   public static final void startPurchase(SkinScreen screen) {
      screen.purchase();
   }

   public static final Game getGame(SkinScreen screen) {
      return screen.game;
   }
}
