package app.game;

import core.Game;
import game.ui.ButtonWidget;
import game.ui.CashAnimation;
import game.ui.CashHud;
import game.ui.ImageActor;
import game.ui.LabelWidget;
import game.ui.LabeledButton;
import localization.TextKey;

public final class ChestScreen extends BaseScreen {
   private final ImageActor chest;
   private final ButtonWidget openButton;
   private final LabeledButton tripleButton;
   private final LabeledButton claimButton;
   private final LabelWidget rewardLabel;
   private final p0.b_2 openSound;
   private final p0.b_2 closeSound;
   private final CashAnimation effects;
   private final Game game;

   // Slides the reward buttons into place, 2 units per frame.
   private final void shiftButtons() {
      final LabeledButton triple = this.tripleButton;
      triple.W(triple.B() + 2.0F);
      final LabeledButton claim = this.claimButton;
      claim.W(claim.B() - 2.0F);
   }

   // Moves the chest down; at its final position the reward buttons are shown.
   private final void updateChest() {
      final ImageActor chestActor = this.chest;
      chestActor.X(chestActor.C() - (float)2);
      if (this.chest.C() == -82.0F) {
         this.chest.K();
         this.tripleButton.U(Game.companion.getPlatform().isTripleRewardAvailable());
         this.claimButton.U(true);
      }
   }

   private static final void initVisibility(ChestScreen screen) {
      (screen.chest).U(false);
      (screen.tripleButton).U(false);
      (screen.claimButton).U(false);
      (screen.rewardLabel).R(100.0F, 60.0F);
      (screen.chest).addToStage(screen.getActorStage());
      (screen.openButton).addToStage(screen.getButtonStage());
      (screen.tripleButton).addToStages(screen.getButtonStage(), screen.getTextStage());
      (screen.claimButton).addToStages(screen.getButtonStage(), screen.getTextStage());
      (screen.rewardLabel).addToStage(screen.getTextStage());
   }

   private static final void addListeners(ChestScreen screen) {
      (screen.tripleButton).j(new k1.g_2() {
         @Override
         public boolean i(k1.f_2 event, float x, float y, int pointer, int button) {
            return screen.isClickable();
         }

         @Override
         public void k(k1.f_2 event, float x, float y, int pointer, int button) {
            ChestScreen target = screen;
            if (target.isTouchInside(x, y, (ChestScreen.getTripleButton(screen)).A(), (ChestScreen.getTripleButton(screen)).v())) {
               Game.Companion gameCompanion = Game.companion;
               gameCompanion.getPlatform().requestTripleReward(ChestScreen.getGame(screen));
            }

            screen.setClickable(false);
         }
      });
      (screen.claimButton).j(new k1.g_2() {
         @Override
         public boolean i(k1.f_2 event, float x, float y, int pointer, int button) {
            return screen.isClickable();
         }

         @Override
         public void k(k1.f_2 event, float x, float y, int pointer, int button) {
            ChestScreen target = screen;
            if (target.isTouchInside(x, y, (ChestScreen.getClaimButton(screen)).A(), (ChestScreen.getClaimButton(screen)).v())) {
               MainGame.Companion mainGame = MainGame.companion;
               mainGame.setCash(mainGame.getCash() + 5);
               CashHud.companion.getCashLabel().setText(String.valueOf(mainGame.getCash()));
               mainGame.getPreferences().b("CASH", mainGame.getCash());
               mainGame.getPreferences().d("IS_FIRST_LAUNCH", false);
               mainGame.getPreferences().flush();
               Game.Companion gameCompanion = Game.companion;
               Game context = ChestScreen.getGame(screen);
               BaseScreen mainScreen = mainGame.getMainScreen();
               gameCompanion.getPlatform().changeScreen(context, mainScreen);
            }

            screen.setClickable(false);
         }
      });
      (screen.openButton).j(new k1.g_2() {
         @Override
         public boolean i(k1.f_2 event, float x, float y, int pointer, int button) {
            return screen.isClickable();
         }

         @Override
         public void k(k1.f_2 event, float x, float y, int pointer, int button) {
            ChestScreen target = screen;
            if (target.isTouchInside(x, y, (ChestScreen.getOpenButton(screen)).A(), (ChestScreen.getOpenButton(screen)).v())) {
               (ChestScreen.getChest(screen)).U(true);
               (ChestScreen.getOpenButton(screen)).U(false);
               (ChestScreen.getRewardLabel(screen)).setText(Game.companion.getPlatform().getText(TextKey.OPEN_CHEST));
               p0.b_2 sound = ChestScreen.getOpenSound(screen);
               sound.r(0.5F);
               screen.getActorStage().O(ChestScreen.getEffects(screen));
            }

            screen.setClickable(false);
         }
      });
   }

   private static final void setupActors(ChestScreen screen) {
      screen.setActorStage(new k1.h_2());
      screen.setButtonStage(new k1.h_2());
      screen.setTextStage(new k1.h_2());
      screen.getActorStage().a0().L(screen.game.getCamera().f);
      screen.getButtonStage().a0().L(screen.game.getButtonCamera().f);
      screen.getTextStage().a0().L(screen.game.getCamera().f);
      screen.getActorStage().k0(screen.game.getViewport());
      screen.getButtonStage().k0(screen.game.getButtonViewport());
      screen.getTextStage().k0(screen.game.getViewport());
   }

   @Override
   public void dispose() {
      super.dispose();
      l0.g_2.d.b(this.getButtonStage());
   }

   @Override
   public void update(float delta) {
      super.update(delta);
      MainGame.Companion mainGame = MainGame.companion;
      this.drawStage(mainGame.getStageUI());
      this.drawStage(mainGame.getStageUIText());
      this.drawStage(this.getActorStage());
      this.drawStage(this.getButtonStage());
      this.drawStage(this.getTextStage());
      // The opening sequence is driven by the frame counter of the effects animation.
      int frame = this.effects.getFrame();
      if (frame != 232) {
         if (frame != 233) {
            if (frame != 262) {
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

            this.chest.setImage("chest_up");
            return;
         }

         p0.b_2 sound = this.closeSound;
         sound.r(0.5F);
      } else {
         if (Game.companion.getPlatform().isTripleRewardAvailable()) {
            this.rewardLabel.setText(Game.companion.getPlatform().getText(TextKey.TRIPLE_REWARD));
         } else {
            this.rewardLabel.setText(Game.companion.getPlatform().getText(TextKey.CLAIM_REWARD));
         }

      }
   }

   public ChestScreen(Game context) {
      super();
      this.game = context;
      this.chest = new ImageActor(29.0F, 32.0F, "chest_open", true);
      MainGame.Companion mainGame = MainGame.companion;
      this.openButton = new ButtonWidget(29.0F, 32.0F, mainGame.getButtonParamsChest());
      Game.Companion gameCompanion = Game.companion;
      this.tripleButton = new LabeledButton(-72.0F, 32.0F, gameCompanion.getPlatform().getText(TextKey.TRIPLE), mainGame.getButtonParams(), mainGame.getLabelParams32());
      this.claimButton = new LabeledButton(108.0F, 4.0F, gameCompanion.getPlatform().getText(TextKey.CLAIM), mainGame.getButtonParams(), mainGame.getLabelParams32());
      this.rewardLabel = new LabelWidget(4.0F, 84.0F, gameCompanion.getPlatform().getText(TextKey.SHOW_REWARD), 2, mainGame.getLabelParams30Border());
      this.openSound = l0.g_2.c.n(l0.g_2.e.b("chest_open.ogg"));
      this.closeSound = l0.g_2.c.n(l0.g_2.e.b("chest_close.ogg"));
      this.effects = new CashAnimation();
      setupActors(this);
      initVisibility(this);
      addListeners(this);
   }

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

   public static final p0.b_2 getOpenSound(ChestScreen screen) {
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
