package app.game;

import core.Game;
import game.ui.ButtonWidget;
import game.ui.ImageActor;
import game.ui.LabelWidget;
import game.ui.LabeledButton;
import localization.TextKey;
import platform.Platform;

public final class SkinScreen extends BaseScreen {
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
      MainGame.Companion mainGame = MainGame.companion;
      int price;
      if (this.isUnlocked()) {
         this.downloadButton.setLabelText(Game.companion.getPlatform().getText(TextKey.DOWNLOAD));
         price = 0;
      } else {
         this.downloadButton.setLabelText(Game.companion.getPlatform().getText(TextKey.UNLOCK));
         price = this.getSkinPrice();
      }

      mainGame.setLevel(price);
   }

   public static final void changeSkin(SkinScreen screen, boolean previous) {
      shiftSkin(screen, previous);
   }

   private final void applySkin() {
      Game.Companion gameCompanion = Game.companion;
      if (gameCompanion.getPlatform().hasFullAccess()) {
         gameCompanion.getPlatform().downloadSkin();
      } else {
         gameCompanion.getPlatform().requestAccess(this.game);
      }

   }

   private final boolean isUnlocked() {
      MainGame.Companion mainGame = MainGame.companion;
      return mainGame.getPreferences().a("SKIN_" + mainGame.getPhase(), false) || !mainGame.isAdsEnabled() || Game.companion.getPlatform().hasFullAccess();
   }

   private final int getSkinPrice() {
      int phase = MainGame.companion.getPhase();
      return 1 <= phase && phase < 11 ? 85 : 100;
   }

   private final void purchase() {
      MainGame.Companion mainGame = MainGame.companion;
      int cash = mainGame.getCash();
      Platform platform;
      Game context;
      BaseScreen nextScreen;
      if (cash >= mainGame.getLevel()) {
         platform = Game.companion.getPlatform();
         context = this.game;
         nextScreen = mainGame.getUnlockScreen();
      } else {
         platform = Game.companion.getPlatform();
         context = this.game;
         nextScreen = mainGame.getAdScreen();
      }

      platform.changeScreen(context, nextScreen);
   }

   // Steps through the skins, wrapping around at both ends.
   private static final void shiftSkin(SkinScreen screen, boolean previous) {
      MainGame.Companion mainGame;
      if (previous) {
         mainGame = MainGame.companion;
         if (mainGame.getPhase() == 1) {
            mainGame.setPhase(screen.skinCount);
         } else {
            int phase = mainGame.getPhase() - 1;
            mainGame.setPhase(phase);
         }
      } else {
         mainGame = MainGame.companion;
         if (mainGame.getPhase() == screen.skinCount) {
            mainGame.setPhase(1);
         } else {
            int phase = mainGame.getPhase() + 1;
            mainGame.setPhase(phase);
         }
      }

      screen.skinPreview.loadScreenshot("skin_" + mainGame.getPhase(), 1);
      (screen.pageLabel).setText(mainGame.getPhase() + "/" + screen.skinCount);
      screen.updateDownloadButton();
   }

   private static final void layoutActors(SkinScreen screen) {
      screen.skinPreview.setScale(0.5F);
      screen.pageLabel.R(48.0F, 12.0F);
      (screen.skinPreview).addToStage(screen.getActorStage());
      (screen.prevArrow).addToStage(screen.getButtonStage());
      (screen.nextArrow).addToStage(screen.getButtonStage());
      (screen.downloadButton).addToStages(screen.getButtonStage(), screen.getTextStage());
      (screen.viewButton).addToStages(screen.getButtonStage(), screen.getTextStage());
      (screen.backButton).addToStages(screen.getButtonStage(), screen.getTextStage());
      (screen.pageLabel).addToStage(screen.getTextStage());
   }

   private static final void addListeners(SkinScreen screen) {
      (screen.prevArrow).j(new k1.g_2() {
         @Override
         public boolean i(k1.f_2 event, float x, float y, int pointer, int button) {
            return screen.isClickable();
         }

         @Override
         public void k(k1.f_2 event, float x, float y, int pointer, int button) {
            SkinScreen target = screen;
            if (target.isTouchInside(x, y, (SkinScreen.getPrevArrow(screen)).A(), (SkinScreen.getPrevArrow(screen)).v())) {
               SkinScreen.changeSkin(screen, true);
            }

            screen.setClickable(false);
         }
      });
      (screen.nextArrow).j(new k1.g_2() {
         @Override
         public boolean i(k1.f_2 event, float x, float y, int pointer, int button) {
            return screen.isClickable();
         }

         @Override
         public void k(k1.f_2 event, float x, float y, int pointer, int button) {
            SkinScreen target = screen;
            if (target.isTouchInside(x, y, (SkinScreen.getNextArrow(screen)).A(), (SkinScreen.getNextArrow(screen)).v())) {
               SkinScreen.changeSkin(screen, false);
            }

            screen.setClickable(false);
         }
      });
      (screen.downloadButton).j(new k1.g_2() {
         @Override
         public boolean i(k1.f_2 event, float x, float y, int pointer, int button) {
            return screen.isClickable();
         }

         @Override
         public void k(k1.f_2 event, float x, float y, int pointer, int button) {
            SkinScreen target = screen;
            if (target.isTouchInside(x, y, (SkinScreen.getDownloadButton(screen)).A(), (SkinScreen.getDownloadButton(screen)).v())) {
               if (SkinScreen.isUnlocked(screen)) {
                  SkinScreen.selectSkin(screen);
               } else {
                  SkinScreen.startPurchase(screen);
               }
            }

            screen.setClickable(false);
         }
      });
      (screen.viewButton).j(new k1.g_2() {
         @Override
         public boolean i(k1.f_2 event, float x, float y, int pointer, int button) {
            return screen.isClickable();
         }

         @Override
         public void k(k1.f_2 event, float x, float y, int pointer, int button) {
            SkinScreen target = screen;
            if (target.isTouchInside(x, y, (SkinScreen.getViewButton(screen)).A(), (SkinScreen.getViewButton(screen)).v())) {
               Game.Companion gameCompanion = Game.companion;
               Game context = SkinScreen.getGame(screen);
               MainGame.Companion mainGame = MainGame.companion;
               BaseScreen nextScreen = mainGame.getViewScreen();
               gameCompanion.getPlatform().changeScreen(context, nextScreen);
            }

            screen.setClickable(false);
         }
      });
      (screen.backButton).j(new k1.g_2() {
         @Override
         public boolean i(k1.f_2 event, float x, float y, int pointer, int button) {
            return screen.isClickable();
         }

         @Override
         public void k(k1.f_2 event, float x, float y, int pointer, int button) {
            SkinScreen target = screen;
            if (target.isTouchInside(x, y, (SkinScreen.getBackButton(screen)).A(), (SkinScreen.getBackButton(screen)).v())) {
               Game.Companion gameCompanion = Game.companion;
               Game context = SkinScreen.getGame(screen);
               MainGame.Companion mainGame = MainGame.companion;
               BaseScreen nextScreen = mainGame.getMainScreen();
               gameCompanion.getPlatform().changeScreen(context, nextScreen);
            }

            screen.setClickable(false);
         }
      });
   }

   private static final void setupActors(SkinScreen screen) {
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
      this.updateDownloadButton();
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
   }

   public SkinScreen(Game context) {
      super();
      this.game = context;
      this.skinPreview = new ImageActor(40.0F, 90.0F, "skin_1", false);
      MainGame.Companion mainGame = MainGame.companion;
      this.prevArrow = new ButtonWidget(2.0F, 107.0F, mainGame.getButtonParamsLeft());
      this.nextArrow = new ButtonWidget(86.0F, 107.0F, mainGame.getButtonParamsRight());
      Game.Companion gameCompanion = Game.companion;
      this.downloadButton = new LabeledButton(18.0F, 60.0F, gameCompanion.getPlatform().getText(TextKey.DOWNLOAD), mainGame.getButtonParams(), mainGame.getLabelParams32());
      this.viewButton = new LabeledButton(18.0F, 32.0F, gameCompanion.getPlatform().getText(TextKey.VIEW), mainGame.getButtonParams(), mainGame.getLabelParams32());
      this.backButton = new LabeledButton(18.0F, 4.0F, gameCompanion.getPlatform().getText(TextKey.BACK), mainGame.getButtonParams(), mainGame.getLabelParams32());
      float labelY = gameCompanion.getWorldHeight() - 30.0F;
      this.pageLabel = new LabelWidget(56.0F, labelY, mainGame.getPhase() + "/" + 50, 16, mainGame.getLabelParams60Border());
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
