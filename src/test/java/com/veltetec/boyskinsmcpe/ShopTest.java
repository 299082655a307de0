package com.veltetec.boyskinsmcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.game.MainMenuScreen;
import app.game.ShopScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// ShopScreen's widgets are static, made once per process: each shop test class runs in its own JVM.
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    // Starts the app without ingots and reaches the shop from the ad screen of a locked skin.
    static AppDriver openShop() {
        AppDriver app = AppDriver.start("IS_FIRST_LAUNCH", false);
        app.tap(50, 72);
        app.tap(50, 72);
        app.tap(50, 44);
        assertTrue(app.screen() instanceof ShopScreen);
        return app;
    }

    @Test
    public void offersWrapAndAnUnpaidPurchaseFails() {
        AppDriver app = openShop();
        assertTrue(app.shows(app.activity.getString(R.string.purchase_ingots)));
        // There are two offers: next from the second wraps to the first, and previous from the
        // first wraps to the second.
        app.tap(92, 68);
        assertTrue(app.shows(app.activity.getString(R.string.purchase_disable)));
        app.tap(92, 68);
        assertTrue(app.shows(app.activity.getString(R.string.purchase_ingots)));
        app.tap(8, 68);
        assertTrue(app.shows(app.activity.getString(R.string.purchase_disable)));
        // Ad removal was never marked paid, so the billing stub answers with error 1.
        app.tap(50, 44);
        assertEquals("Error 1", ShadowToast.getTextOfLatestToast());
        app.tap(50, 16);
        assertTrue(app.screen() instanceof MainMenuScreen);
    }
}
