/*
 * Drives a first launch through the chest: openChest taps the chest and waits out the animation,
 * and each test then checks one reward path. A claim gives 5 and a triple gives 15, and both end
 * on the main menu with the cash saved and IS_FIRST_LAUNCH cleared; offline, the triple button
 * stays hidden.
 */
package com.veltetec.boyskinsmcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.game.ChestScreen;
import app.game.MainGame;
import app.game.MainMenuScreen;
import com.badlogic.gdx.Gdx;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChestTest {
    // Opens the chest and runs the coin animation until the reward buttons have slid into place.
    private static AppDriver openChest() {
        AppDriver app = AppDriver.start();
        assertTrue(app.shows(app.activity.getString(R.string.show_reward)));
        // World point (50, 52) is pixel (240, 550.4), from x * 4.8 and 800 - y * 4.8.
        app.tap(50, 52);
        assertTrue(app.shows(app.activity.getString(R.string.open_chest)));
        app.frames(370);
        return app;
    }

    @Test
    public void claimAddsFiveIngotsAndOpensTheMenu() {
        AppDriver app = openChest();
        assertTrue(app.shows(app.activity.getString(R.string.triple_reward)));
        app.tap(50, 16);
        assertTrue(app.screen() instanceof MainMenuScreen);
        assertEquals(5, MainGame.companion.getCash());
        assertEquals(5, Gdx.app.getPreferences("PREFERENCES").getInteger("CASH"));
        assertFalse(Gdx.app.getPreferences("PREFERENCES").getBoolean("IS_FIRST_LAUNCH"));
        assertTrue(AppDriver.texts(MainGame.companion.getStageUIText()).contains("5"));
    }

    @Test
    public void tripleGivesTheClaimAdsReward() {
        AppDriver app = openChest();
        app.tap(50, 44);
        assertTrue(app.screen() instanceof MainMenuScreen);
        // Three times the 5 that a plain claim gives.
        assertEquals(15, Gdx.app.getPreferences("PREFERENCES").getInteger("CASH"));
        assertFalse(Gdx.app.getPreferences("PREFERENCES").getBoolean("IS_FIRST_LAUNCH"));
    }

    @Test
    public void withoutAClaimAdThereIsNoTriple() {
        // Called before start, so the app never sees a network and the test expects claim_reward
        // in place of a triple.
        AppDriver.goOffline();
        AppDriver app = openChest();
        assertTrue(app.shows(app.activity.getString(R.string.claim_reward)));
        assertFalse(ChestScreen.getTripleButton((ChestScreen) app.screen()).isVisible());
    }
}
