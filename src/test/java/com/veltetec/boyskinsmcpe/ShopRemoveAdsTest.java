/*
 * Checks that the remove_ads product turns ads off, both when bought in the shop and when the
 * billing stub already holds it at start, in MainGame and in the saved IS_AD_ENABLED.
 */
package com.veltetec.boyskinsmcpe;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.game.MainGame;
import app.game.ShopScreen;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.badlogic.gdx.Gdx;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// A start with ads off leaves the ad screen unmade for later starts in this process: that test runs last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class ShopRemoveAdsTest {
    @Test
    public void paidAdRemovalTurnsAdsOffAndThanks() {
        AppDriver app = ShopTest.openShop();
        BillingProcessor.markPaid(app.activity, "remove_ads");
        // The right arrow moves from the ingots offer to the ad removal offer.
        app.tap(92, 68);
        app.tap(50, 44);
        assertFalse(MainGame.companion.isAdsEnabled());
        assertFalse(Gdx.app.getPreferences("PREFERENCES").getBoolean("IS_AD_ENABLED"));
        // Once ads are removed the shop hides its arrows and buy button, leaving the thanks text.
        assertFalse(ShopScreen.getPrevButton().isVisible() || ShopScreen.getNextButton().isVisible() || ShopScreen.getBuyButton().isVisible());
        assertTrue(app.shows(app.activity.getString(R.string.purchase_thanks)));
    }

    @Test
    public void restoredAdRemovalTurnsAdsOffAtStart() {
        BillingProcessor.markPaid(RuntimeEnvironment.getApplication(), "remove_ads");
        AppDriver.start("IS_FIRST_LAUNCH", false);
        assertFalse(MainGame.companion.isAdsEnabled());
        // The default of true makes this fail unless the start actually saved false.
        assertFalse(Gdx.app.getPreferences("PREFERENCES").getBoolean("IS_AD_ENABLED", true));
    }
}
