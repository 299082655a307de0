/*
 * Starts past the first launch and walks the main menu with world-unit taps. The first test visits
 * the skin, help and browser screens and expects two AdMob log entries across those five screen
 * changes. The second checks that help pages wrap both ways, and the third checks that the
 * browser's seven pages wrap and that its middle button opens a store page with a google_play
 * event.
 */
package com.veltetec.boyskinsmcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.game.HelpScreen;
import app.game.MainMenuScreen;
import app.game.SkinBrowserScreen;
import app.game.SkinScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Test
    public void menuOpensEachScreenWithAnInterstitialEveryOtherTime() {
        AppDriver app = AppDriver.start("IS_FIRST_LAUNCH", false);
        app.tap(50, 72);
        assertTrue(app.screen() instanceof SkinScreen);
        app.tap(50, 16);
        assertTrue(app.screen() instanceof MainMenuScreen);
        app.tap(50, 44);
        assertTrue(app.screen() instanceof HelpScreen);
        // The first tap is Help's back button at (18, 4), returning to the menu; the second hits
        // the menu's lowest button.
        app.tap(50, 16);
        app.tap(50, 16);
        assertTrue(app.screen() instanceof SkinBrowserScreen);
        assertEquals(2, ShadowLog.getLogsForTag("AdMob").size());
    }

    @Test
    public void helpPagesWrapBothWays() {
        AppDriver app = AppDriver.start("IS_FIRST_LAUNCH", false);
        app.tap(50, 44);
        assertTrue(app.shows("1/11") && app.shows(app.activity.getString(R.string.help_1)));
        // (8, 113) lands in the left arrow at (2, 107), sending page 1 round to 11.
        app.tap(8, 113);
        assertTrue(app.shows("11/11") && app.shows(app.activity.getString(R.string.help_11)));
        // 11 wraps to 1, then 1 moves on to 2.
        app.tap(92, 113);
        app.tap(92, 113);
        assertTrue(app.shows("2/11") && app.shows(app.activity.getString(R.string.help_2)));
        app.tap(50, 16);
        assertTrue(app.screen() instanceof MainMenuScreen);
    }

    @Test
    public void moreAppsPageWrapsAndOpensGooglePlay() {
        AppDriver app = AppDriver.start("IS_FIRST_LAUNCH", false);
        app.tap(50, 16);
        app.tap(8, 113);
        assertTrue(app.shows("7/7"));
        app.tap(92, 113);
        assertTrue(app.shows("1/7"));
        app.tap(92, 113);
        app.tap(50, 44);
        Intent intent = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/dev?id=0000000000000000000", intent.getDataString());
        // The test expects app=2, the page reached by the two forward steps.
        assertEquals("google_play Bundle[{app=2}]", ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg);
        app.tap(50, 16);
        assertTrue(app.screen() instanceof MainMenuScreen);
    }
}
