/*
 * Covers the like and rating flow from the main menu's star logo. answerLike opens LikeScreen and
 * taps yes at y 44 or no at y 16. The tests then rate with a star tap and a press at (50, 44),
 * checking the store intent, the saved IS_RATED flag, the last analytics event and that the logo
 * stops responding once the app is rated.
 */
package com.veltetec.boyskinsmcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.game.LikeScreen;
import app.game.MainMenuScreen;
import app.game.RateScreen;
import com.badlogic.gdx.Gdx;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RatingTest {
    // Touches the star logo of the main menu and answers whether the app is liked.
    private static AppDriver answerLike(float answerY) {
        AppDriver app = AppDriver.start("IS_FIRST_LAUNCH", false);
        // (96, 142) is where the tests expect the star logo; on a rated app the tap leaves the
        // menu showing.
        app.tap(96, 142);
        assertTrue(app.screen() instanceof LikeScreen && app.shows(app.activity.getString(R.string.to_like)));
        // 44 hits LikeScreen's yes button at y 32, and 16 its no button at y 4.
        app.tap(50, answerY);
        return app;
    }

    private static String lastEvent() {
        // The newest FirebaseAnalytics entry; throws if none were logged.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").get(ShadowLog.getLogsForTag("FirebaseAnalytics").size() - 1).msg;
    }

    @Test
    public void likedAndRatedFiveOpensTheStoreAndHidesTheLogo() {
        AppDriver app = answerLike(44);
        assertTrue(app.screen() instanceof RateScreen);
        assertEquals("check_like Bundle[{is_liked=true}]", lastEvent());
        // The tests expect x 94 to give rating 5 and x 34 rating 2.
        app.tap(94, 116);
        app.tap(50, 44);
        Intent intent = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app", intent.getDataString());
        assertTrue(Gdx.app.getPreferences("PREFERENCES").getBoolean("IS_RATED"));
        assertTrue(lastEvent().startsWith("rating_5 "));
        assertTrue(app.screen() instanceof MainMenuScreen);
        app.tap(96, 142);
        assertTrue(app.screen() instanceof MainMenuScreen);
    }

    @Test
    public void notLikedReturnsToTheMenu() {
        AppDriver app = answerLike(16);
        assertTrue(app.screen() instanceof MainMenuScreen);
        assertEquals("check_like Bundle[{is_liked=false}]", lastEvent());
    }

    @Test
    public void aLowRatingIsSavedWithoutTheStore() {
        AppDriver app = answerLike(44);
        app.tap(34, 116);
        app.tap(50, 44);
        // Some intent must still start, or getAction() would fail on null; it only must not be a
        // VIEW.
        assertNotEquals(Intent.ACTION_VIEW, shadowOf(app.activity).getNextStartedActivity().getAction());
        assertTrue(Gdx.app.getPreferences("PREFERENCES").getBoolean("IS_RATED"));
        assertTrue(lastEvent().startsWith("rating_2 "));
    }

    @Test
    public void aRatedAppShowsNoLogo() {
        AppDriver app = AppDriver.start("IS_FIRST_LAUNCH", false, "IS_RATED", true);
        app.tap(96, 142);
        assertTrue(app.screen() instanceof MainMenuScreen);
    }
}
