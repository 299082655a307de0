/*
 * Tests what the first button of the skins screen leads to: with enough ingots, the unlock screen
 * takes the price, saves the skin and moves on to the like screen; short of them, the ad screen,
 * where each watched ad adds the ad stub's reward of 15; and for an unlocked skin, a download that
 * needs storage permission.
 */
package com.veltetec.boyskinsmcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import app.game.AdScreen;
import app.game.LikeScreen;
import app.game.MainGame;
import app.game.MainMenuScreen;
import app.game.SkinScreen;
import app.game.UnlockScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnlockTest {
    private static final String SKIN_1 = "Pictures/Skins/boy_skin_1.png";

    // Starts the app with these saved preferences and touches the first button of the skins screen.
    private static AppDriver touchUnlockOrDownload(boolean storageAllowed, Object... preferences) {
        // Permission has to be granted before the start, because the start and both taps happen
        // inside this helper.
        if (storageAllowed) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        AppDriver app = AppDriver.start(preferences);
        app.tap(50, 72);
        app.tap(50, 72);
        return app;
    }

    private static int savedCash() {
        return Gdx.app.getPreferences("PREFERENCES").getInteger("CASH");
    }

    @Test
    public void unlockTakesThePriceAndDownloadsTheSkin() {
        // CASH 100 covers skin 1's price of 85, so the unlock screen shows up rather than the ad
        // screen.
        AppDriver app = touchUnlockOrDownload(true, "IS_FIRST_LAUNCH", false, "CASH", 100);
        assertTrue(app.screen() instanceof UnlockScreen && app.shows(app.activity.getString(R.string.to_unlock, 85)));
        app.tap(50, 44);
        // 100 minus 85 leaves 15, saved and shown.
        assertEquals(15, savedCash());
        assertTrue(AppDriver.texts(MainGame.companion.getStageUIText()).contains("15"));
        assertTrue(Gdx.app.getPreferences("PREFERENCES").getBoolean("SKIN_1"));
        assertTrue(Gdx.files.external(SKIN_1).exists());
        assertTrue(app.screen() instanceof LikeScreen);
        // The previous screen recorded is the skins screen, not the unlock screen in between.
        assertTrue(MainGame.companion.getPreviousScreen() instanceof SkinScreen);
    }

    @Test
    public void watchingAnAdEarnsTheMissingIngots() {
        AppDriver app = touchUnlockOrDownload(true, "IS_FIRST_LAUNCH", false, "CASH", 80);
        // 80 is 5 short of 85, so the ad screen states that shortfall.
        assertTrue(app.screen() instanceof AdScreen && app.shows(app.activity.getString(R.string.not_enough, 5)));
        app.tap(50, 72);
        // One ad pays 15: 80 + 15 = 95 covers the price, so the unlock screen follows.
        assertEquals(95, savedCash());
        assertTrue(app.screen() instanceof UnlockScreen);
        app.tap(50, 16);
        assertTrue(app.screen() instanceof MainMenuScreen);
    }

    @Test
    public void aWatchedAdShortOfThePriceShowsTheNewShortfall() {
        AppDriver app = touchUnlockOrDownload(true, "IS_FIRST_LAUNCH", false, "CASH", 50);
        app.tap(50, 72);
        // 50 + 15 = 65 is still 20 short of 85, so the ad screen stays, offering another watch.
        assertEquals(65, savedCash());
        assertTrue(app.screen() instanceof AdScreen && app.shows(app.activity.getString(R.string.not_enough, 20)));
        assertTrue(app.shows(app.activity.getString(R.string.watch)));
    }

    @Test
    public void aWatchAdThatFailedToLoadOffersARefresh() {
        // The ad stub's loads fail when there is no active network.
        AppDriver.goOffline();
        AppDriver app = touchUnlockOrDownload(true, "IS_FIRST_LAUNCH", false);
        // Without CASH saved, the shortfall is the whole price of 85.
        assertTrue(app.shows(app.activity.getString(R.string.not_enough, 85)));
        app.tap(50, 72);
        assertTrue(app.shows(app.activity.getString(R.string.refresh)) && app.shows(app.activity.getString(R.string.ads_failed)));
        app.tap(50, 16);
        // Back from the ad screen returns to the skins screen.
        assertTrue(app.screen() instanceof SkinScreen);
    }

    @Test
    public void downloadCopiesTheSkinAndHasItScanned() {
        AppDriver app = touchUnlockOrDownload(true, "IS_FIRST_LAUNCH", false, "SKIN_1", true, "IS_RATED", true);
        FileHandle file = Gdx.files.external(SKIN_1);
        assertTrue(file.exists() && ShadowMediaScannerConnection.getSavedPaths().contains(file.file().getAbsolutePath()));
        assertEquals(app.activity.getString(R.string.skin_uploaded), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.startsWith("skin_1 "));
        assertTrue(app.screen() instanceof SkinScreen);
        // A second download toasts again but logs no second analytics event.
        app.tap(50, 72);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseAnalytics").size());
    }

    @Test
    public void downloadWithoutStoragePermissionAsksForIt() {
        AppDriver app = AppDriver.start("IS_FIRST_LAUNCH", false, "SKIN_1", true);
        // A request may already come at start, so it is kept to tell it apart from the one the
        // download makes.
        ShadowActivity.PermissionsRequest atStart = shadowOf(app.activity).getLastRequestedPermission();
        app.tap(50, 72);
        app.tap(50, 72);
        ShadowActivity.PermissionsRequest request = shadowOf(app.activity).getLastRequestedPermission();
        assertNotSame(atStart, request);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Without permission nothing is written.
        assertFalse(Gdx.files.external(SKIN_1).exists());
    }
}
