/*
 * Runs a shop with two offers that the circle arrows cycle through: selection 1 buys ingots and
 * selection 2 disables ads, and the description label follows the selection. The buy button starts
 * the matching asynchronous platform purchase, but only while ads are enabled. The back button
 * returns to a screen captured when the class was loaded. The arrows, buy button and description
 * label are static, so they are created once and shared by every instance, while the description
 * image, back button and selection belong to each instance.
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

public final class ShopScreen extends BaseScreen {
   private final ImageActor descriptionImage;
   private final LabeledButton backButton;
   private final Game game;
   /**
    * Holds only 1 or 2; changeSelection keeps it in that range and the buy listener maps 1 to
    * ingots and anything else to ad removal.
    */
   private int selection;
   /**
    * Static widgets are built in the static initializer below, before any constructor runs, and
    * each constructor attaches them to its own stages.
    */
   private static final ButtonWidget prevButton;
   private static final ButtonWidget nextButton;
   private static final LabeledButton buyButton;
   private static final LabelWidget purchaseLabel;
   /**
    * Set once in the static initializer from MainGame's main screen; the back button always
    * returns there.
    */
   private static BaseScreen backScreen;
   public static final Companion companion = new Companion();

   /**
    * Public entry point that the listeners use to call the private changeSelection.
    */
   public static final void moveSelection(ShopScreen screen, boolean previous) {
      changeSelection(screen, previous);
   }

   @Override
   public void show() {
      super.show();
      // Routes touches to the UI stage, where all four buttons live.
      Gdx.input.setInputProcessor(this.getUiStage());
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

   public ShopScreen(Game context) {
      super();
      this.game = context;
      this.descriptionImage = new ImageActor(8.0F, 60.0F, "description", true);
      Game.Companion gameCompanion = Game.companion;
      MainGame.Companion mainGame = MainGame.companion;
      this.backButton = new LabeledButton(18.0F, 4.0F, gameCompanion.getPlatform().translate(TranslationKey.BACK), mainGame.getButtonParams(), mainGame.getLabelParams32());
      // Starts on offer 1, matching the ingots text the shared label is created with.
      this.selection = 1;
      // Stages must exist before layoutActors attaches actors to them.
      setupActors(this);
      layoutActors(this);
      addListeners(this);
   }

   public static final ButtonWidget getPrevButton() {
      return prevButton;
   }

   public static final ButtonWidget getNextButton() {
      return nextButton;
   }

   public static final LabeledButton getBuyButton() {
      return buyButton;
   }

   public static final LabelWidget getPurchaseLabel() {
      return purchaseLabel;
   }

   public static final BaseScreen getBackScreen() {
      return backScreen;
   }

   // Cycles between the two offers (1 and 2) and updates the description.
   private static final void changeSelection(ShopScreen screen, boolean previous) {
      // With only two offers, either direction toggles the value: previous from 1 wraps to 2, and
      // next from 2 wraps to 1.
      if (previous) {
         if (screen.selection == 1) {
            screen.selection = 2;
         } else {
            --screen.selection;
         }
      } else if (screen.selection == 2) {
         screen.selection = 1;
      } else {
         ++screen.selection;
      }

      // The description text is derived from the selection every time it changes.
      if (screen.selection == 1) {
         purchaseLabel.setText(Game.companion.getPlatform().translate(TranslationKey.PURCHASE_INGOTS));
      } else {
         purchaseLabel.setText(Game.companion.getPlatform().translate(TranslationKey.PURCHASE_DISABLE));
      }
   }

   private static final void layoutActors(ShopScreen screen) {
      // The image is at x 8 and the label at x 16, so shrinking the label by 16 leaves an 8-unit
      // margin on both sides inside the image.
      purchaseLabel.setSize(screen.descriptionImage.getWidth() - 16.0F, screen.descriptionImage.getHeight() - 16.0F);
      screen.descriptionImage.attachTo(screen.getImageStage());
      prevButton.attachTo(screen.getUiStage());
      nextButton.attachTo(screen.getUiStage());
      buyButton.attachTo(screen.getUiStage(), screen.getTextStage());
      screen.backButton.attachTo(screen.getUiStage(), screen.getTextStage());
      purchaseLabel.attachTo(screen.getTextStage());
   }

   private static final void addListeners(ShopScreen screen) {
      prevButton.addListener(new InputListener() {
         @Override
         public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            return screen.shouldConsumeTouch();
         }

         @Override
         public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Releasing inside the arrow moves the selection back one step; the pressed flag is
            // cleared in every case.
            if (screen.isInside(x, y, ShopScreen.companion.getPrevButton().getWidth(), ShopScreen.companion.getPrevButton().getHeight())) {
               ShopScreen.moveSelection(screen, true);
            }

            screen.setPressed(false);
         }
      });
      nextButton.addListener(new InputListener() {
         @Override
         public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            return screen.shouldConsumeTouch();
         }

         @Override
         public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            if (screen.isInside(x, y, ShopScreen.companion.getNextButton().getWidth(), ShopScreen.companion.getNextButton().getHeight())) {
               ShopScreen.moveSelection(screen, false);
            }

            screen.setPressed(false);
         }
      });
      buyButton.addListener(new InputListener() {
         @Override
         public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            return screen.shouldConsumeTouch();
         }

         @Override
         public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Both purchases go through only while ads are enabled; otherwise the tap does nothing
            // except clear the pressed flag.
            if (screen.isInside(x, y, ShopScreen.companion.getBuyButton().getWidth(), ShopScreen.companion.getBuyButton().getHeight()) && MainGame.companion.isAdsEnabled()) {
               if (ShopScreen.getSelection(screen) == 1) {
                  Game.companion.getPlatform().buyIngotsAsync();
               } else {
                  Game.companion.getPlatform().removeAdsAsync();
               }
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
            if (screen.isInside(x, y, ShopScreen.getBackButton(screen).getWidth(), ShopScreen.getBackButton(screen).getHeight())) {
               // Returns to the screen stored in backScreen, through the platform's ad-aware
               // screen switch.
               Game.companion.getPlatform().showScreenWithAd(ShopScreen.getGame(screen), ShopScreen.companion.getBackScreen());
            }

            screen.setPressed(false);
         }
      });
   }

   private static final void setupActors(ShopScreen screen) {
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

   public static final int getSelection(ShopScreen screen) {
      return screen.selection;
   }

   public static final LabeledButton getBackButton(ShopScreen screen) {
      return screen.backButton;
   }

   public static final Game getGame(ShopScreen screen) {
      return screen.game;
   }

   static {
      // Runs at class initialization, so MainGame's companion parameters and the platform's
      // translator must already be usable when ShopScreen is first referenced.
      MainGame.Companion mainGame = MainGame.companion;
      prevButton = new ButtonWidget(2.0F, 62.0F, mainGame.getButtonParamsCircleLeft());
      nextButton = new ButtonWidget(86.0F, 62.0F, mainGame.getButtonParamsCircleRight());
      Game.Companion gameCompanion = Game.companion;
      buyButton = new LabeledButton(18.0F, 32.0F, gameCompanion.getPlatform().translate(TranslationKey.BUY), mainGame.getButtonParams(), mainGame.getLabelParams32());
      purchaseLabel = new LabelWidget(16.0F, 68.0F, gameCompanion.getPlatform().translate(TranslationKey.PURCHASE_INGOTS), Align.bottom, mainGame.getLabelParams30());
      backScreen = mainGame.getMainScreen();
   }

   /**
    * Single-instance holder, reached through the companion field, that gives instance-style access
    * to the static widgets and back screen.
    */
   public static final class Companion {
      public final LabeledButton getBuyButton() {
         return ShopScreen.getBuyButton();
      }

      public final ButtonWidget getPrevButton() {
         return ShopScreen.getPrevButton();
      }

      public final ButtonWidget getNextButton() {
         return ShopScreen.getNextButton();
      }

      public final LabelWidget getPurchaseLabel() {
         return ShopScreen.getPurchaseLabel();
      }

      public final BaseScreen getBackScreen() {
         return ShopScreen.getBackScreen();
      }

      private Companion() {
      }
   }
}
