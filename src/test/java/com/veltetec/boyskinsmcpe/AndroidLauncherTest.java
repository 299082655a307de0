/*
 * Checks where a start lands: with no saved preferences the app opens on the chest, and with
 * IS_FIRST_LAUNCH false and CASH 42 it opens on the main menu with 42 among the shared UI labels.
 */
package com.veltetec.boyskinsmcpe;

import static org.junit.Assert.assertTrue;

import app.game.ChestScreen;
import app.game.MainGame;
import app.game.MainMenuScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    @Test
    public void firstLaunchOpensOnTheChest() {
        AppDriver app = AppDriver.start();
        // Prints the first screen and the loading screen's visible labels to the test output.
        System.out.println("First screen: " + app.screen().getClass().getSimpleName() + ", loading label: " + AppDriver.texts(app.loadingScreen.getTextStage()));
        assertTrue(app.screen() instanceof ChestScreen);
    }

    @Test
    public void laterLaunchOpensOnTheMainMenu() {
        AppDriver app = AppDriver.start("IS_FIRST_LAUNCH", false, "CASH", 42);
        System.out.println("First screen: " + app.screen().getClass().getSimpleName() + ", loading label: " + AppDriver.texts(app.loadingScreen.getTextStage()));
        assertTrue(app.screen() instanceof MainMenuScreen);
        assertTrue(AppDriver.texts(MainGame.companion.getStageUIText()).contains("42"));
    }
}
