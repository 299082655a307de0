/*
 * Runs a reward sequence: tapping the open button swaps it for a chest, plays the open sound,
 * changes the reward label and adds a cash animation to the image stage. From then on, render
 * reads that animation's frame counter each frame and steps through fixed frame values. Those
 * steps set the reward text, play the close sound, swap the chest texture, slide the chest down
 * and then slide the two reward buttons into place. Claim adds 5 cash, saves it and returns to the
 * main screen. Triple opens the platform's claim-ad screen. The constructor must build the stages
 * before the actors are attached to them.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Align;
import core.Game;
import game.ui.ButtonWidget;
import game.ui.CashAnimation;
import game.ui.CashHud;
import game.ui.ImageActor;
import game.ui.LabelWidget;
import game.ui.LabeledButton;
import translation.TranslationKey;

public final class ChestScreen extends BaseScreen {
   /**
    * Starts hidden at (29, 32), the same spot as the open button it replaces, and is removed from
    * its stage once it has slid down to y -82.
    */
   private final ImageActor chest;
   private final ButtonWidget openButton;
   private final LabeledButton tripleButton;
   private final LabeledButton claimButton;
   private final LabelWidget rewardLabel;
   private final Sound openSound;
   private final Sound closeSound;
   /**
    * Its frame counter is the clock for the whole opening sequence in render, so nothing after the
    * open tap happens until it is on the image stage.
    */
   private final CashAnimation effects;
   private final Game game;

   // Slides the reward buttons into place, 2 units per frame.
   private final void shiftButtons() {
      // If this runs once for each frame value from 320 to 364 (45 calls), triple moves from x -72
      // to -72 + 90 = 18 and claim from 108 to 108 - 90 = 18, so both end on the same column.
      this.tripleButton.setX(this.tripleButton.getX() + 2.0F);
      this.claimButton.setX(this.claimButton.getX() - 2.0F);
   }

   // Moves the chest down; at its final position the reward buttons are shown.
   private final void updateChest() {
      // The exact float comparison below relies on y staying on even whole numbers: from 32, the
      // 57th call gives 32 - 114 = -82, which matches the 57 frame values from 263 to 319.
      this.chest.setY(this.chest.getY() - 2.0F);
      if (this.chest.getY() == -82.0F) {
         this.chest.remove();
         // The triple option is offered only when the claim ad is already loaded; claim is always
         // shown.
         this.tripleButton.setVisible(Game.companion.getPlatform().isClaimAdLoaded());
         this.claimButton.setVisible(true);
      }
   }

   /**
    * Every reward actor starts hidden and is revealed by the sequence. This must run after
    * setupActors, because it attaches actors to the stages that method creates; labeled buttons go
    * on both the UI and the text stage.
    */
   private static final void initVisibility(ChestScreen screen) {
      screen.chest.setVisible(false);
      screen.tripleButton.setVisible(false);
      screen.claimButton.setVisible(false);
      screen.rewardLabel.setSize(100.0F, 60.0F);
      screen.chest.attachTo(screen.getImageStage());
      screen.openButton.attachTo(screen.getUiStage());
      screen.tripleButton.attachTo(screen.getUiStage(), screen.getTextStage());
      screen.claimButton.attachTo(screen.getUiStage(), screen.getTextStage());
      screen.rewardLabel.attachTo(screen.getTextStage());
   }

   private static final void addListeners(ChestScreen screen) {
      // All three listeners share one pattern: touchDown decides through shouldConsumeTouch
      // whether to take the touch, and in scene2d a listener only receives touchUp if touchDown
      // returned true.
      screen.tripleButton.addListener(new InputListener() {
         @Override
         public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            return screen.shouldConsumeTouch();
         }

         @Override
         public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // x and y are local to the button, so the action fires only when the finger is
            // released inside the button's bounds; releasing outside cancels it, but the pressed
            // flag is cleared either way.
            if (screen.isInside(x, y, ChestScreen.getTripleButton(screen).getWidth(), ChestScreen.getTripleButton(screen).getHeight())) {
               Game.companion.getPlatform().showClaimAdScreen(ChestScreen.getGame(screen));
            }

            screen.setPressed(false);
         }
      });
      screen.claimButton.addListener(new InputListener() {
         @Override
         public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            return screen.shouldConsumeTouch();
         }

         @Override
         public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            if (screen.isInside(x, y, ChestScreen.getClaimButton(screen).getWidth(), ChestScreen.getClaimButton(screen).getHeight())) {
               MainGame.Companion mainGame = MainGame.companion;
               // Adds 5 cash, refreshes the HUD label and writes both CASH and IS_FIRST_LAUNCH
               // before flushing, so the reward is stored before control moves to the main screen.
               mainGame.setCash(mainGame.getCash() + 5);
               CashHud.companion.getCashLabel().setText(String.valueOf(mainGame.getCash()));
               mainGame.getPreferences().putInteger("CASH", mainGame.getCash());
               mainGame.getPreferences().putBoolean("IS_FIRST_LAUNCH", false);
               mainGame.getPreferences().flush();
               Game.companion.getPlatform().showScreenWithAd(ChestScreen.getGame(screen), mainGame.getMainScreen());
            }

            screen.setPressed(false);
         }
      });
      screen.openButton.addListener(new InputListener() {
         @Override
         public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            return screen.shouldConsumeTouch();
         }

         @Override
         public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            if (screen.isInside(x, y, ChestScreen.getOpenButton(screen).getWidth(), ChestScreen.getOpenButton(screen).getHeight())) {
               // The chest takes the open button's place, the label switches to the opening text
               // and the sound plays at half volume. Adding the effects actor here starts the
               // sequence that render keys on.
               ChestScreen.getChest(screen).setVisible(true);
               ChestScreen.getOpenButton(screen).setVisible(false);
               ChestScreen.getRewardLabel(screen).setText(Game.companion.getPlatform().translate(TranslationKey.OPEN_CHEST));
               ChestScreen.getOpenSound(screen).play(0.5F);
               screen.getImageStage().addActor(ChestScreen.getEffects(screen));
            }

            screen.setPressed(false);
         }
      });
   }

   private static final void setupActors(ChestScreen screen) {
      // Image and text stages share the text camera and viewport, while the UI stage uses the UI
      // camera and viewport, so text and images line up with each other but not necessarily with
      // the buttons' coordinates.
      screen.setImageStage(new Stage());
      screen.setUiStage(new Stage());
      screen.setTextStage(new Stage());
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
      // Only the UI stage receives input, so the buttons' listeners must be registered on actors
      // attached to that stage.
      Gdx.input.setInputProcessor(this.getUiStage());
   }

   @Override
   public void render(float delta) {
      super.render(delta);
      MainGame.Companion mainGame = MainGame.companion;
      // Stages are drawn in this order, so each later stage appears over the earlier ones, and
      // this screen's text draws on top of its buttons.
      this.drawStage(mainGame.getStageUI());
      this.drawStage(mainGame.getStageUIText());
      this.drawStage(this.getImageStage());
      this.drawStage(this.getUiStage());
      this.drawStage(this.getTextStage());
      // The opening sequence is driven by the frame counter of the effects animation.
      int frame = this.effects.getFrame();
      // Mapping of frame values: 232 sets the reward text, 233 plays the close sound, 262 swaps
      // the chest texture, 263 to 319 slide the chest, 320 to 364 slide the buttons; every other
      // frame value does nothing.
      if (frame != 232) {
         if (frame != 233) {
            if (frame != 262) {
               // Frame 262 is handled by the branch above, so the chest slide here starts at 263.
               if (262 <= frame && frame < 320) {
                  this.updateChest();
                  return;
               }

               if (320 <= frame && frame < 365) {
                  this.shiftButtons();
                  return;
               }

               return;
            }

            this.chest.loadTexture("chest_up");
            return;
         }

         this.closeSound.play(0.5F);
      } else {
         // The label promises a tripled reward only if an ad is loaded to pay for it; this matches
         // the triple button's visibility in updateChest.
         if (Game.companion.getPlatform().isClaimAdLoaded()) {
            this.rewardLabel.setText(Game.companion.getPlatform().translate(TranslationKey.TRIPLE_REWARD));
         } else {
            this.rewardLabel.setText(Game.companion.getPlatform().translate(TranslationKey.CLAIM_REWARD));
         }

      }
   }

   @Override
   public void dispose() {
      // Releases the two sounds created in the constructor.
      this.openSound.dispose();
      this.closeSound.dispose();
   }

   public ChestScreen(Game context) {
      super();
      this.game = context;
      this.chest = new ImageActor(29.0F, 32.0F, "chest_open", true);
      MainGame.Companion mainGame = MainGame.companion;
      this.openButton = new ButtonWidget(29.0F, 32.0F, mainGame.getButtonParamsChest());
      Game.Companion gameCompanion = Game.companion;
      // The triple and claim buttons start apart at x -72 and 108, and shiftButtons brings them
      // toward each other.
      this.tripleButton = new LabeledButton(-72.0F, 32.0F, gameCompanion.getPlatform().translate(TranslationKey.TRIPLE), mainGame.getButtonParams(), mainGame.getLabelParams32());
      this.claimButton = new LabeledButton(108.0F, 4.0F, gameCompanion.getPlatform().translate(TranslationKey.CLAIM), mainGame.getButtonParams(), mainGame.getLabelParams32());
      this.rewardLabel = new LabelWidget(4.0F, 84.0F, gameCompanion.getPlatform().translate(TranslationKey.SHOW_REWARD), Align.top, mainGame.getLabelParams30Border());
      this.openSound = Gdx.audio.newSound(Gdx.files.internal("chest_open.ogg"));
      this.closeSound = Gdx.audio.newSound(Gdx.files.internal("chest_close.ogg"));
      this.effects = new CashAnimation();
      // Stages first, then attachment and visibility, then listeners; attachTo needs the stages to
      // exist.
      setupActors(this);
      initVisibility(this);
      addListeners(this);
   }

   /**
    * These static accessors let the anonymous listeners in addListeners reach the private fields.
    */
   public static final ButtonWidget getOpenButton(ChestScreen screen) {
      return screen.openButton;
   }

   public static final LabeledButton getClaimButton(ChestScreen screen) {
      return screen.claimButton;
   }

   public static final LabeledButton getTripleButton(ChestScreen screen) {
      return screen.tripleButton;
   }

   public static final LabelWidget getRewardLabel(ChestScreen screen) {
      return screen.rewardLabel;
   }

   public static final Sound getOpenSound(ChestScreen screen) {
      return screen.openSound;
   }

   public static final Game getGame(ChestScreen screen) {
      return screen.game;
   }

   public static final ImageActor getChest(ChestScreen screen) {
      return screen.chest;
   }

   public static final CashAnimation getEffects(ChestScreen screen) {
      return screen.effects;
   }
}
