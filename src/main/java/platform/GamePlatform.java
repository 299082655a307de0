/*
 * Declares what the game asks of its host: translation, ad loading and screens shown with or after
 * ads, skin file saving with storage permission, purchases, messages, and analytics events for
 * likes, ratings and store visits. Screens reach the instance through
 * Game.companion.getPlatform().
 */
package platform;

import app.game.BaseScreen;
import core.Game;
import translation.TranslationKey;

public interface GamePlatform {
    void initPlatform();

    void showClaimAdScreen(Game context);

    void showWatchAdScreen(Game context);

    void showScreenWithAd(Game context, BaseScreen screen);

    String translate(TranslationKey translation);

    boolean isAdsLoadFinished();

    boolean isClaimAdLoaded();

    void saveSkinWithPermission(Game context);

    void askStoragePermission();

    void scanSkinFile();

    void showMessage(String text);

    void buyIngotsAsync();

    void requestRestorePurchases();

    boolean isSkinFileExisting();

    void removeAdsAsync();

    void logGooglePlay(int app);

    void showSkinAsync(Game context);

    void logRating(int rating);

    void logLike(boolean liked);
}
