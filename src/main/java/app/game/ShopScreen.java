package app.game;

import core.Game;
import game.ui.ButtonWidget;
import game.ui.ImageActor;
import game.ui.LabelWidget;
import game.ui.LabeledButton;
import localization.TextKey;

public final class ShopScreen extends BaseScreen {
   private final ImageActor ingotsLabelUnused;
   private final LabeledButton backButton;
   private final Game game;
   private int selection;
   private static final ButtonWidget prevButton;
   private static final ButtonWidget nextButton;
   private static final LabeledButton buyButton;
   private static final LabelWidget purchaseLabel;
   private static BaseScreen instance;
   public static final Companion companion = new Companion();

   public static final void moveSelection(ShopScreen screen, boolean previous) {
      changeSelection(screen, previous);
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
   }

   public ShopScreen(Game context) {
      super();
      this.game = context;
      this.ingotsLabelUnused = new ImageActor(8.0F, 60.0F, "description", true);
      Game.Companion gameCompanion = Game.companion;
      MainGame.Companion mainGame = MainGame.companion;
      this.backButton = new LabeledButton(18.0F, 4.0F, gameCompanion.getPlatform().getText(TextKey.BACK), mainGame.getButtonParams(), mainGame.getLabelParams32());
      this.selection = 1;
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

   public static final BaseScreen getInstance() {
      return instance;
   }

   // Cycles between the two offers (1 and 2) and updates the description.
   private static final void changeSelection(ShopScreen screen, boolean previous) {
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

      LabelWidget label;
      if (screen.selection == 1) {
         label = purchaseLabel;
         String text = Game.companion.getPlatform().getText(TextKey.PURCHASE_INGOTS);
         label.setText(text);
      } else {
         label = purchaseLabel;
         String text = Game.companion.getPlatform().getText(TextKey.PURCHASE_DISABLE);
         label.setText(text);
      }
   }

   private static final void layoutActors(ShopScreen screen) {
      LabelWidget label = purchaseLabel;
      label.R(screen.ingotsLabelUnused.A() - 16.0F, screen.ingotsLabelUnused.v() - 16.0F);
      (screen.ingotsLabelUnused).addToStage(screen.getActorStage());
      (prevButton).addToStage(screen.getButtonStage());
      (nextButton).addToStage(screen.getButtonStage());
      (buyButton).addToStages(screen.getButtonStage(), screen.getTextStage());
      (screen.backButton).addToStages(screen.getButtonStage(), screen.getTextStage());
      (label).addToStage(screen.getTextStage());
   }

   private static final void addListeners(ShopScreen screen) {
      (prevButton).j(new k1.g_2() {
         @Override
         public boolean i(k1.f_2 event, float x, float y, int pointer, int button) {
            return screen.isClickable();
         }

         @Override
         public void k(k1.f_2 event, float x, float y, int pointer, int button) {
            BaseScreen target = screen;
            if (target.isTouchInside(x, y, ShopScreen.companion.getPrevButton().A(), ShopScreen.companion.getPrevButton().v())) {
               ShopScreen.moveSelection(screen, true);
            }

            screen.setClickable(false);
         }
      });
      (nextButton).j(new k1.g_2() {
         @Override
         public boolean i(k1.f_2 event, float x, float y, int pointer, int button) {
            return screen.isClickable();
         }

         @Override
         public void k(k1.f_2 event, float x, float y, int pointer, int button) {
            BaseScreen target = screen;
            if (target.isTouchInside(x, y, ShopScreen.companion.getNextButton().A(), ShopScreen.companion.getNextButton().v())) {
               ShopScreen.moveSelection(screen, false);
            }

            screen.setClickable(false);
         }
      });
      (buyButton).j(new k1.g_2() {
         @Override
         public boolean i(k1.f_2 event, float x, float y, int pointer, int button) {
            return screen.isClickable();
         }

         @Override
         public void k(k1.f_2 event, float x, float y, int pointer, int button) {
            BaseScreen target = screen;
            ShopScreen.Companion shop = ShopScreen.companion;
            if (target.isTouchInside(x, y, shop.getBuyButton().A(), ShopScreen.companion.getBuyButton().v()) && MainGame.companion.isAdsEnabled()) {
               if (ShopScreen.getSelection(screen) == 1) {
                  Game.Companion gameCompanion = Game.companion;
                  gameCompanion.getPlatform().purchaseIngots();
               } else {
                  Game.Companion gameCompanion = Game.companion;
                  gameCompanion.getPlatform().purchaseDisableAds();
               }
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
            ShopScreen target = screen;
            if (target.isTouchInside(x, y, (ShopScreen.getBackButton(screen)).A(), (ShopScreen.getBackButton(screen)).v())) {
               Game.Companion gameCompanion = Game.companion;
               Game context = ShopScreen.getGame(screen);
               BaseScreen nextScreen = ShopScreen.companion.getShopScreen();
               gameCompanion.getPlatform().changeScreen(context, nextScreen);
            }

            screen.setClickable(false);
         }
      });
   }

   private static final void setupActors(ShopScreen screen) {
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
      MainGame.Companion mainGame = MainGame.companion;
      prevButton = new ButtonWidget(2.0F, 62.0F, mainGame.getButtonParamsCircleLeft());
      nextButton = new ButtonWidget(86.0F, 62.0F, mainGame.getButtonParamsCircleRight());
      Game.Companion gameCompanion = Game.companion;
      buyButton = new LabeledButton(18.0F, 32.0F, gameCompanion.getPlatform().getText(TextKey.BUY), mainGame.getButtonParams(), mainGame.getLabelParams32());
      purchaseLabel = new LabelWidget(16.0F, 68.0F, gameCompanion.getPlatform().getText(TextKey.PURCHASE_INGOTS), 4, mainGame.getLabelParams30());
      instance = mainGame.getMainScreen();
   }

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

      public final BaseScreen getShopScreen() {
         return ShopScreen.getInstance();
      }

      private Companion() {
      }
   }
}
