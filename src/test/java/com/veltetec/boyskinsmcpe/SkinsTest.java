/*
 * Drives the skins screen from saved preferences: its arrows wrap through 50 skins with their
 * prices, the view screen pages four pictures from the first each visit, and some skins offer
 * download instead of unlock.
 */
package com.veltetec.boyskinsmcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.game.MainGame;
import app.game.MainMenuScreen;
import app.game.ViewScreen;
import com.badlogic.gdx.Gdx;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkinsTest {
    // Starts the app on the main menu with these saved preferences and opens the skins.
    private static AppDriver openSkins(Object... preferences) {
        AppDriver app = AppDriver.start(preferences);
        app.tap(50, 72);
        return app;
    }

    /**
     * True only if this string resource is shown and MainGame's current skin price equals price.
     */
    private static boolean offers(AppDriver app, int text, int price) {
        return app.shows(app.activity.getString(text)) && MainGame.companion.getSkinPrice() == price;
    }

    @Test
    public void skinsWrapBothWaysWithTheirPrice() {
        AppDriver app = openSkins("IS_FIRST_LAUNCH", false);
        // Left from skin 1 wraps to skin 50, priced 100; right then wraps back to skin 1 at 85.
        app.tap(8, 113);
        assertTrue(app.shows("50/50") && offers(app, R.string.unlock, 100));
        app.tap(92, 113);
        assertTrue(app.shows("1/50") && offers(app, R.string.unlock, 85));
        app.tap(50, 16);
        assertTrue(app.screen() instanceof MainMenuScreen);
    }

    @Test
    public void viewStepsThroughFourPicturesFromTheFirstEachTime() {
        AppDriver app = openSkins("IS_FIRST_LAUNCH", false);
        app.tap(50, 44);
        assertTrue(app.screen() instanceof ViewScreen && app.shows("1/4"));
        app.tap(8, 86);
        assertTrue(app.shows("4/4"));
        app.tap(92, 86);
        assertTrue(app.shows("1/4"));
        app.tap(8, 86);
        app.tap(50, 16);
        assertTrue(app.screen() instanceof MainMenuScreen);
        // Reopening after leaving at 4/4 must show 1/4 again, so the picture index is not kept
        // between visits.
        app.tap(50, 72);
        app.tap(50, 44);
        assertTrue(app.shows("1/4"));
    }

    @Test
    public void unlockedSkinsOfferTheDownload() {
        AppDriver app = openSkins("IS_FIRST_LAUNCH", false, "SKIN_2", true);
        assertTrue(offers(app, R.string.unlock, 85));
        app.tap(92, 113);
        assertTrue(offers(app, R.string.download, 0));
        // Skin 3 is not unlocked in preferences, yet a file at its download path makes it offer
        // download.
        Gdx.files.external("Pictures/Skins/boy_skin_3.png").writeString("", false);
        app.tap(92, 113);
        assertTrue(offers(app, R.string.download, 0));
        app = openSkins("IS_AD_ENABLED", false);
        assertTrue(offers(app, R.string.download, 0));
    }
}
