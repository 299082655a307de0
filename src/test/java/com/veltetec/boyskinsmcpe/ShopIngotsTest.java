/*
 * Checks buying ingots against the billing stub: with the product marked paid, buying adds 1000 to
 * saved CASH and the on-screen total, and a second buy fails because the first was consumed.
 */
package com.veltetec.boyskinsmcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.game.MainGame;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.badlogic.gdx.Gdx;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopIngotsTest {
    @Test
    public void paidIngotsAreAddedAndConsumed() {
        AppDriver app = ShopTest.openShop();
        BillingProcessor.markPaid(app.activity, "buy_ingots");
        app.tap(50, 44);
        assertEquals(1000, Gdx.app.getPreferences("PREFERENCES").getInteger("CASH"));
        assertTrue(AppDriver.texts(MainGame.companion.getStageUIText()).contains("1000"));
        assertEquals("Purchase success.", ShadowToast.getTextOfLatestToast());
        // Consuming removed the paid mark, so the stub now answers with billing error 1 and cash
        // stays 1000.
        app.tap(50, 44);
        assertEquals("Error 1", ShadowToast.getTextOfLatestToast());
        assertEquals(1000, MainGame.companion.getCash());
    }
}
