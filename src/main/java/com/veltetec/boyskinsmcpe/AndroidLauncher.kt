/*
 * Connects a libGDX game to Android, AdMob, Google Play billing and Firebase Analytics, running
 * inside the Activity that hosts the game view. Calls from the game arrive on the render thread
 * and are moved to the UI thread with runOnUiThread. Ad and billing callbacks then send their
 * screen and HUD changes back to the render thread with Gdx.app.postRunnable. Every ad kind has a
 * nullable loaded-ad field that is set on load, cleared once shown and reloaded on dismissal. The
 * shared skipNextAd flag spaces out interstitial and rewarded-interstitial ads between screen
 * changes. Cash and ad settings are written straight into MainGame.preferences and flushed.
 */
package com.veltetec.boyskinsmcpe

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseInfo
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.backends.android.AndroidApplication
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration
import com.badlogic.gdx.utils.GdxRuntimeException
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import core.Game
import app.game.AdScreen
import app.game.BaseScreen
import app.game.MainGame
import app.game.ShopScreen
import platform.GamePlatform
import translation.TranslationKey
import game.ui.CashHud
import java.io.FileNotFoundException

/**
 * Serves as the Android Activity, the GamePlatform the game calls into, and the billing callback
 * handler. onCreate must run before initPlatform, because the ad loaders use bannerAd, which
 * onCreate creates. initPlatform must run before any ad load, because it builds the shared
 * adRequest.
 */
class AndroidLauncher : AndroidApplication(), GamePlatform, BillingProcessor.IBillingHandler { //Activity
    private lateinit var appView: View
    private lateinit var appLayout: RelativeLayout
    private lateinit var layoutParams: RelativeLayout.LayoutParams

    private lateinit var billingProcessor: BillingProcessor
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private lateinit var adRequest: AdRequest
    private lateinit var bannerAd: AdView
    /**
     * Each loaded-ad field stays null until its load callback succeeds. It is set back to null
     * once that ad has been shown or has failed to load, so a non-null value means the ad is ready
     * to show exactly once.
     */
    private var rewardedInterstitialAd: RewardedInterstitialAd? = null
    private var interstitialAd: InterstitialAd? = null
    private var watchAd: RewardedAd? = null
    private var claimAd: RewardedAd? = null
    /**
     * The Requested flags are true while a rewarded load is in flight, which stops showWatchAd and
     * showClaimAd from starting a second load. The Finished flags turn true after the first load
     * attempt ends, whether it succeeded or not, and no shown code resets them.
     */
    private var watchAdRequested = false
    private var claimAdRequested = false
    private var watchAdFinished = false
    private var claimAdFinished = false

    /**
     * Starts true, so the first screen change that could carry an interstitial or rewarded
     * interstitial skips it. After that, showing one of those ads sets it back to true, so at
     * least one eligible transition passes without an ad before the next one.
     */
    private var skipNextAd = true

    private val keyRSA = "YOUR_PLAY_LICENSE_KEY"
    private val rewardedInterstitialAdUnitId = "YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID"
    private val interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
    private val watchAdUnitId = "YOUR_WATCH_AD_UNIT_ID"
    private val claimAdUnitId = "YOUR_CLAIM_AD_UNIT_ID"
    private val bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID"

    override fun initPlatform() {
        // One request object is shared by every ad load below, including later reloads.
        adRequest = AdRequest.Builder().build()
        if (MainGame.companion.isFirstLaunch) {
            // The claim ad is only needed on first launch. Otherwise it is marked finished so it
            // does not hold back isAdsLoadFinished.
            loadClaimAdAsync()
        } else {
            claimAdFinished = true
        }
        loadRewardedInterstitialAdAsync()
        loadInterstitialAdAsync()
        loadWatchAdAsync()
        loadBannerAdAsync()
    }
    override fun onBillingInitialized() {}

    override fun showClaimAdScreen(context: Game) {
        runOnUiThread { showClaimAd(this, context) }
    }

    override fun showWatchAdScreen(context: Game) {
        runOnUiThread { showWatchAd(this, context) }
    }

    override fun showScreenWithAd(context: Game, screen: BaseScreen) {
        runOnUiThread { showScreenWithInterstitialAd(this, context, screen) }
    }

    override fun translate(translation: TranslationKey): String {
        // Because when is used as an expression over the enum, it has to cover every key. Adding a
        // TranslationKey will not compile until a string resource is mapped here.
        return when (translation) {
            TranslationKey.TITLE -> getString(R.string.title)
            TranslationKey.LOADING -> getString(R.string.loading)
            TranslationKey.SKINS -> getString(R.string.skins)
            TranslationKey.HELP -> getString(R.string.help)
            TranslationKey.SHOP -> getString(R.string.shop)
            TranslationKey.MORE -> getString(R.string.more)
            TranslationKey.BACK -> getString(R.string.back)
            TranslationKey.LATER -> getString(R.string.later)
            TranslationKey.YES -> getString(R.string.yes)
            TranslationKey.NO -> getString(R.string.no)
            TranslationKey.DOWNLOAD -> getString(R.string.download)
            TranslationKey.UNLOCK -> getString(R.string.unlock)
            TranslationKey.VIEW -> getString(R.string.view)
            TranslationKey.WATCH -> getString(R.string.watch)
            TranslationKey.BUY -> getString(R.string.buy)
            TranslationKey.RATE -> getString(R.string.rate)
            TranslationKey.CLAIM -> getString(R.string.claim)
            TranslationKey.TRIPLE -> getString(R.string.triple)
            TranslationKey.SHOW_REWARD -> getString(R.string.show_reward)
            TranslationKey.OPEN_CHEST -> getString(R.string.open_chest)
            TranslationKey.CLAIM_REWARD -> getString(R.string.claim_reward)
            TranslationKey.TRIPLE_REWARD -> getString(R.string.triple_reward)
            TranslationKey.NOT_ENOUGH -> getString(R.string.not_enough)
            TranslationKey.TO_UNLOCK -> getString(R.string.to_unlock)
            TranslationKey.TO_DISABLE -> getString(R.string.to_disable)
            TranslationKey.TO_LIKE -> getString(R.string.to_like)
            TranslationKey.TO_RATE -> getString(R.string.to_rate)
            TranslationKey.PURCHASE_INGOTS -> getString(R.string.purchase_ingots)
            TranslationKey.PURCHASE_DISABLE -> getString(R.string.purchase_disable)
            TranslationKey.PURCHASE_THANKS -> getString(R.string.purchase_thanks)
            TranslationKey.MORE_APP -> getString(R.string.more_app)
            TranslationKey.HELP_1 -> getString(R.string.help_1)
            TranslationKey.HELP_2 -> getString(R.string.help_2)
            TranslationKey.HELP_3 -> getString(R.string.help_3)
            TranslationKey.HELP_4 -> getString(R.string.help_4)
            TranslationKey.HELP_5 -> getString(R.string.help_5)
            TranslationKey.HELP_6 -> getString(R.string.help_6)
            TranslationKey.HELP_7 -> getString(R.string.help_7)
            TranslationKey.HELP_8 -> getString(R.string.help_8)
            TranslationKey.HELP_9 -> getString(R.string.help_9)
            TranslationKey.HELP_10 -> getString(R.string.help_10)
            TranslationKey.HELP_11 -> getString(R.string.help_11)
        }
    }

    override fun isAdsLoadFinished(): Boolean {
        // The && binds tighter than ||, so the result is true once both rewarded loads have ended,
        // or at any time when there is no network. Example: claim finished, watch still loading
        // and Wi-Fi up gives false. With no active network it gives true right away.
        return claimAdFinished && watchAdFinished || !isNetworkAvailable()
    }

    override fun isClaimAdLoaded(): Boolean {
        return claimAd != null
    }

    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On API 29 and above, the active network's transports are checked, and a missing
            // network or missing capabilities counts as offline. Older versions fall back to the
            // deprecated NetworkInfo check.
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }
        return connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnectedOrConnecting
    }

    override fun saveSkinWithPermission(context: Game) {
        // When write permission is still missing, this only raises the system request (code 1) and
        // saves nothing during this call.
        if (needsStoragePermission(this)) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1
            )
        } else {
            saveSkinImage(this)
        }
    }

    override fun askStoragePermission() {
        runOnUiThread { requestStoragePermission(this) }
    }

    override fun scanSkinFile() {
        try {
            // Registers the saved PNG with the media scanner so that gallery apps can see it. The
            // completion lambda runs off the UI thread, and showMessage moves the toast back onto
            // it.
            MediaScannerConnection.scanFile(context,
                arrayOf(Gdx.files.external(getSkinFilePath(this)).file().absolutePath),
                null
            ) { _, _ -> showMessage(getString(R.string.skin_uploaded)) }
        } catch (e: Exception) { }
    }

    override fun showMessage(text: String) {
        // Toasts need the UI thread, and callers include the render thread and the scanner and
        // billing callbacks.
        runOnUiThread { Toast.makeText(this, text, Toast.LENGTH_LONG).show() }
    }

    override fun buyIngotsAsync() {
        runOnUiThread { buyIngots(this) }
    }

    fun addIngots(amount: Int) {
        // Adds to the in-memory cash, refreshes the HUD label and persists the total under "CASH".
        // Example: 250 cash plus 1000 gives 1250 in both the label and the preferences.
        MainGame.companion.cash += amount
        CashHud.companion.cashLabel.setText(MainGame.companion.cash.toString())
        MainGame.preferences.putInteger("CASH", MainGame.companion.cash)
        MainGame.preferences.flush()
    }

    override fun onPurchaseHistoryRestored() {
        // Only the remove_ads product is checked here. When the billing processor reports it as
        // owned, ads are turned off persistently.
        if (billingProcessor.isPurchased("remove_ads")) disableAds(this)
    }

    override fun requestRestorePurchases() {
        runOnUiThread { restorePurchases(this) }
    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
        showMessage("Error $errorCode")
    }

    /**
     * Product IDs other than the two handled here are ignored.
     */
    override fun onProductPurchased(productId: String, details: PurchaseInfo?) {
        when (productId) {
            "remove_ads" -> {
                disableAds(this)
                // Hides the purchase controls and shows the thank-you text, so the shop cannot
                // offer the removal again.
                ShopScreen.companion.prevButton.setVisible(false)
                ShopScreen.companion.nextButton.setVisible(false)
                ShopScreen.companion.buyButton.setVisible(false)
                ShopScreen.companion.purchaseLabel.setText(Game.companion.platform.translate(TranslationKey.PURCHASE_THANKS))
            }
            "buy_ingots" -> {
                // Ingots are credited before the purchase is consumed. Consuming the purchase lets
                // the same consumable product be bought again, and its result only chooses which
                // toast appears.
                addIngots(1000)
                billingProcessor.consumePurchaseAsync("buy_ingots", object : BillingProcessor.IPurchasesResponseListener {
                    override fun onPurchasesSuccess() {
                        showMessage("Purchase success.")
                    }
                    override fun onPurchasesError() {
                        showMessage("Purchase has failed.")
                    }
                })
            }
        }
    }

    override fun isSkinFileExisting(): Boolean {
        return Gdx.files.external(getSkinFilePath(this)).exists()
    }

    override fun removeAdsAsync() {
        runOnUiThread { removeAds(this) }
    }

    override fun logGooglePlay(app: Int) {
        // Analytics calls are wrapped so that a failure, including an uninitialized
        // firebaseAnalytics, never reaches the game.
        try {
            val bundle = Bundle()
            bundle.putInt("app", app)
            firebaseAnalytics.logEvent("google_play", bundle)
        } catch (e: Exception) { }
    }

    override fun showSkinAsync(context: Game) {
        runOnUiThread { checkPermissionAndShowSkin(this, context) }
    }

    override fun logRating(rating: Int) {
        try {
            val bundle = Bundle()
            bundle.putInt("rating_number", rating)
            // The rating value is part of the event name. A rating of 4 logs "rating_4" with
            // rating_number = 4.
            firebaseAnalytics.logEvent("rating_$rating", bundle)
        } catch (e: Exception) { }
    }

    override fun logLike(liked: Boolean) {
        try {
            val bundle = Bundle()
            bundle.putBoolean("is_liked", liked)
            firebaseAnalytics.logEvent("check_like", bundle)
        } catch (e: Exception) { }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Entering landscape shows a toast at once, then forces portrait after 2000 ms on the main
        // looper. After that the requested orientation stays portrait.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val runnable = Runnable { requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT }
            Handler(Looper.getMainLooper()).postDelayed(runnable, 2000)
            showMessage("Please shake the screen!")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val configuration = AndroidApplicationConfiguration()
        // Motion sensors are turned off, which the game does not need. The wakelock keeps the
        // screen on while the game runs.
        configuration.useAccelerometer = false
        configuration.useCompass = false
        configuration.useGyroscope = false
        configuration.useRotationVectorSensor = false

        configuration.useImmersiveMode = true
        configuration.useWakelock = true

        // The billing processor is created here without calling initialize(). restorePurchases
        // calls initialize(), and buyIngots and removeAds check isInitialized() before starting a
        // purchase.
        billingProcessor = BillingProcessor.newBillingProcessor(this, keyRSA, this)

        // Called from onCreate on the UI thread, so runOnUiThread runs this at once and
        // firebaseAnalytics is assigned before the game view exists.
        initFirebaseAnalyticsAsync()
        // The game receives this Activity as its GamePlatform, which is how every override in this
        // class is reached.
        appView = initializeForView(Game(this), configuration)
        appLayout = RelativeLayout(this)
        appLayout.addView(appView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.apply {
            addRule(RelativeLayout.ALIGN_PARENT_TOP)
            addRule(RelativeLayout.CENTER_IN_PARENT)
        }
        bannerAd = AdView(this)
        bannerAd.setAdUnitId(bannerAdUnitId)
        bannerAd.setAdSize(AdSize.BANNER)
        // The banner is added after the game view, so it is drawn over the game at the top instead
        // of shrinking it. It only gets content once loadBannerAd runs.
        appLayout.addView(bannerAd, layoutParams)
        setContentView(appLayout)
    }

    override fun onDestroy() {
        // The banner and the billing connection are released before super.onDestroy tears down the
        // Activity.
        bannerAd.destroy()
        billingProcessor.release()
        super.onDestroy()
    }

    private fun grantReward(reward: RewardItem) {
        // Adds the amount reported by AdMob's reward item, then updates the HUD and persisted cash
        // the same way addIngots does. Callers run it on the render thread through postRunnable.
        MainGame.companion.cash += reward.amount
        CashHud.companion.cashLabel.setText(MainGame.companion.cash.toString())
        MainGame.preferences.putInteger("CASH", MainGame.companion.cash)
        MainGame.preferences.flush()
    }

    private fun initFirebaseAnalyticsAsync() {
        runOnUiThread { initFirebaseAnalytics(this) }
    }

    private fun loadBannerAdAsync() {
        runOnUiThread { loadBannerAd(this) }
    }

    private fun loadClaimAdAsync() {
        runOnUiThread { loadClaimAd(this) }
    }

    private fun loadInterstitialAdAsync() {
        runOnUiThread { loadInterstitialAd(this) }
    }

    private fun loadWatchAdAsync() {
        runOnUiThread { loadWatchAd(this) }
    }

    private fun loadRewardedInterstitialAdAsync() {
        runOnUiThread { loadRewardedInterstitialAd(this) }
    }

    companion object {

        /**
         * Each member takes the launcher explicitly and reads or writes its private fields. Most
         * are reached through the instance's runOnUiThread wrappers.
         */
        private fun requestStoragePermission(launcher: AndroidLauncher) {
            if (needsStoragePermission(launcher)) {
                ActivityCompat.requestPermissions(
                    launcher,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1
                )
            }
        }

        /**
         * The purchase only starts when the Play billing service exists and the processor is
         * initialized. Otherwise nothing happens and no message is shown. The result arrives in
         * onProductPurchased or onBillingError.
         */
        private fun buyIngots(launcher: AndroidLauncher) {
            try {
                if (isBillingSupported(launcher) && isBillingInitialized(launcher)) {
                    launcher.billingProcessor.purchase(launcher, "buy_ingots")
                }
            } catch (_: Exception) { launcher.showMessage("Purchase has failed.") }
        }

        private fun loadRewardedInterstitialAd(launcher: AndroidLauncher) {
            // Failure clears the field, so showSkinWithAd switches screens without an ad until a
            // later load succeeds.
            RewardedInterstitialAd.load(launcher, launcher.rewardedInterstitialAdUnitId, launcher.adRequest,
                object : RewardedInterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: RewardedInterstitialAd) {
                        setRewardedInterstitialAd(launcher, ad)
                    }
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        setRewardedInterstitialAd(launcher, null)
                    }
                })
        }

        private fun loadWatchAd(launcher: AndroidLauncher) {
            RewardedAd.load(launcher, launcher.watchAdUnitId, launcher.adRequest, object : RewardedAdLoadCallback() {
                    override fun onAdLoaded(ad: RewardedAd) {
                        // Success and failure both end the request and mark the first load
                        // finished. Only the success path stores the ad.
                        setWatchAdFinished(launcher,true)
                        setWatchAdRequested(launcher, false)
                        setWatchAd(launcher, ad)
                        // The AdScreen widgets are only touched after the game has started, and
                        // only on the render thread. The message shows the shortfall: a price of
                        // 500 and cash of 200 gives 300.
                        if (MainGame.companion.isStarted) Gdx.app.postRunnable {
                            AdScreen.watchButton.setVisible(true)
                            AdScreen.watchButton.setLabelText(launcher.getString(R.string.watch))
                            AdScreen.messageLabel.setText(launcher.getString(R.string.not_enough).format(MainGame.companion.skinPrice - MainGame.companion.cash))
                        }
                    }
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        setWatchAdFinished(launcher, true)
                        setWatchAdRequested(launcher, false)
                        setWatchAd(launcher, null)
                        if (MainGame.companion.isStarted) Gdx.app.postRunnable {
                            AdScreen.watchButton.setVisible(true)
                            // On failure the watch button is relabeled for a retry, and pressing
                            // it calls showWatchAd, which starts a new load when none is pending.
                            AdScreen.watchButton.setLabelText(launcher.getString(R.string.refresh))
                            AdScreen.messageLabel.setText(launcher.getString(R.string.ads_failed))
                        }
                    }
                })
            // This is set after load() returns. The load callbacks arrive later on the main thread
            // and clear it again.
            launcher.watchAdRequested = true

            if (MainGame.companion.isStarted) Gdx.app.postRunnable {
                // While the load is pending, the watch button is hidden so it cannot be pressed.
                AdScreen.watchButton.setVisible(false)
                AdScreen.messageLabel.setText(launcher.getString(R.string.ads_loading))
            }
        }

        private fun loadClaimAd(launcher: AndroidLauncher) {
            // Unlike the watch ad, the claim ad updates no UI, so showClaimAd does nothing visible
            // while no claim ad is loaded.
            RewardedAd.load(launcher, launcher.claimAdUnitId, launcher.adRequest, object : RewardedAdLoadCallback() {
                    override fun onAdLoaded(ad: RewardedAd) {
                        setClaimAdFinished(launcher, true)
                        setClaimAdRequested(launcher, false)
                        setClaimAd(launcher, ad)
                    }
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        setClaimAdFinished(launcher, true)
                        setClaimAdRequested(launcher, false)
                        setClaimAd(launcher, null)
                    }
                })
            launcher.claimAdRequested = true
        }

        private fun loadBannerAd(launcher: AndroidLauncher) {
            launcher.bannerAd.loadAd(launcher.adRequest)
        }

        private fun loadInterstitialAd(launcher: AndroidLauncher) {
            InterstitialAd.load(launcher, launcher.interstitialAdUnitId, launcher.adRequest, object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        setInterstitialAd(launcher, ad)
                    }
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        setInterstitialAd(launcher, null)
                    }
                })
        }

        private fun initFirebaseAnalytics(launcher: AndroidLauncher) {
            launcher.firebaseAnalytics = FirebaseAnalytics.getInstance(launcher.context)
        }

        private fun isBillingInitialized(launcher: AndroidLauncher): Boolean {
            return launcher.billingProcessor.isInitialized()
        }

        private fun isBillingSupported(launcher: AndroidLauncher): Boolean {
            return BillingProcessor.isIabServiceAvailable(launcher)
        }

        private fun needsStoragePermission(launcher: AndroidLauncher): Boolean {
            // Below API 23 the permission is granted at install time, so this returns false there.
            // From API 23 on, it returns true only while the permission is denied.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && launcher.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED
        }

        private fun getSkinFilePath(launcher: AndroidLauncher): String {
            // The path is relative to libGDX external storage. With skinNumber 7 it resolves to
            // Pictures/Skins/boy_skin_7.png.
            return Environment.DIRECTORY_PICTURES + "/" + "Skins" + "/boy_skin_" + MainGame.companion.skinNumber + ".png"
        }

        private fun disableAds(launcher: AndroidLauncher) {
            // The flag is persisted first and then mirrored in memory. Every show method checks
            // the in-memory isAdsEnabled before showing any full-screen ad.
            MainGame.preferences.putBoolean("IS_AD_ENABLED", false)
            MainGame.preferences.flush()
            MainGame.companion.isAdsEnabled = false
        }

        private fun removeAds(launcher: AndroidLauncher) {
            try {
                if (isBillingSupported(launcher) && isBillingInitialized(launcher)) {
                    launcher.billingProcessor.purchase(launcher, "remove_ads")
                }
            } catch (_: Exception) { launcher.showMessage("Purchase has failed.") }
        }

        private fun restorePurchases(launcher: AndroidLauncher) {
            // Initializing the billing processor is how purchases get restored in this code. It is
            // also the shown call that makes isBillingInitialized true.
            launcher.billingProcessor.initialize()
        }

        private fun saveSkinImage(launcher: AndroidLauncher) {
            var message: String
            try {
                // Copies the bundled skin asset for the current skinNumber to the external path.
                // On success it scans, logs and returns early, skipping the error handling below.
                Gdx.files.internal("skins/skin_" + MainGame.companion.skinNumber + ".png").copyTo(
                    Gdx.files.external(getSkinFilePath(launcher)))
                launcher.scanSkinFile()
                logSkinSelected(launcher, MainGame.companion.skinNumber)
                return
            } catch (_: FileNotFoundException) {
                message = "Permission denied!"
            } catch (error: GdxRuntimeException) {
                message = error.toString()
            }
            // Either failure shows a toast and then raises the permission request again.
            launcher.showMessage(message)
            launcher.askStoragePermission()
        }

        private fun setRewardedInterstitialAd(launcher: AndroidLauncher, value: RewardedInterstitialAd?) {
            launcher.rewardedInterstitialAd = value
        }

        private fun setInterstitialAd(launcher: AndroidLauncher, value: InterstitialAd?) {
            launcher.interstitialAd = value
        }

        private fun setWatchAd(launcher: AndroidLauncher, value: RewardedAd?) {
            launcher.watchAd = value
        }

        private fun setClaimAd(launcher: AndroidLauncher, value: RewardedAd?) {
            launcher.claimAd = value
        }

        private fun setWatchAdRequested(launcher: AndroidLauncher, value: Boolean) {
            launcher.watchAdRequested = value
        }

        private fun setClaimAdRequested(launcher: AndroidLauncher, value: Boolean) {
            launcher.claimAdRequested = value
        }

        private fun setWatchAdFinished(launcher: AndroidLauncher, value: Boolean) {
            launcher.watchAdFinished = value
        }

        private fun setClaimAdFinished(launcher: AndroidLauncher, value: Boolean) {
            launcher.claimAdFinished = value
        }

        /**
         * This setter is shared by both interstitial flows and both rewarded flows, so any of them
         * changes whether the next transition shows an ad.
         */
        private fun setSkipNextAd(launcher: AndroidLauncher, value: Boolean) {
            launcher.skipNextAd = value
        }

        private fun logSkinSelected(launcher: AndroidLauncher, skin: Int) {
            try {
                val bundle = Bundle()
                bundle.putInt("skin_number", skin)
                // The skin number is part of the event name. Skin 12 logs "skin_12".
                launcher.firebaseAnalytics.logEvent("skin_$skin", bundle)
            } catch (e: Exception) { }
        }

        private fun requestWatchAd(launcher: AndroidLauncher) {
            launcher.loadWatchAdAsync()
        }

        private fun requestClaimAd(launcher: AndroidLauncher) {
            launcher.loadClaimAdAsync()
        }

        private fun requestInterstitialAd(launcher: AndroidLauncher) {
            launcher.loadInterstitialAdAsync()
        }

        private fun requestRewardedInterstitialAd(launcher: AndroidLauncher) {
            launcher.loadRewardedInterstitialAdAsync()
        }

        private fun showWatchAd(launcher: AndroidLauncher, context: Game) {
            // When ads are disabled this does nothing, with no screen change and no reward.
            if (MainGame.companion.isAdsEnabled) {
                if (launcher.watchAd != null) {
                    // The ad reference is cleared as soon as the ad shows, so the same ad cannot
                    // be shown twice. Dismissal starts loading the next one.
                    launcher.watchAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            requestWatchAd(launcher)
                        }
                        override fun onAdShowedFullScreenContent() {
                            setWatchAd(launcher, null)
                        }
                    })
                    // The reward callback moves to the render thread. When the new cash covers
                    // skinPrice, it clears skipNextAd and opens the unlock screen. Otherwise the
                    // player stays on the current screen.
                    launcher.watchAd?.show(launcher) { reward -> Gdx.app.postRunnable {
                        launcher.grantReward(reward)
                        if (MainGame.companion.cash >= MainGame.companion.skinPrice) {
                            setSkipNextAd(launcher, false)
                            context.setScreen(MainGame.unlockScreen)
                        }
                    } }
                } else if (!launcher.watchAdRequested) {
                    launcher.loadWatchAdAsync()
                }
            }
        }

        private fun showClaimAd(launcher: AndroidLauncher, context: Game) {
            if (MainGame.companion.isAdsEnabled) {
                if (launcher.claimAd != null) {
                    launcher.claimAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            requestClaimAd(launcher)
                        }
                        override fun onAdShowedFullScreenContent() {
                            setClaimAd(launcher, null)
                        }
                    })
                    // Claiming the reward also stores IS_FIRST_LAUNCH as false, so later launches
                    // skip the claim ad in initPlatform, and then opens the main screen.
                    launcher.claimAd?.show(launcher) { reward -> Gdx.app.postRunnable {
                        launcher.grantReward(reward)
                        setSkipNextAd(launcher, false)
                        MainGame.preferences.putBoolean("IS_FIRST_LAUNCH", false)
                        MainGame.preferences.flush()
                        context.setScreen(MainGame.mainScreen)
                    } }
                } else if (!launcher.claimAdRequested) {
                    launcher.loadClaimAdAsync()
                }
            }
        }

        private fun showScreenWithInterstitialAd(launcher: AndroidLauncher, context: Game, screen: BaseScreen) {
            // The current screen stops receiving input on the render thread while the ad or the
            // screen change is pending.
            Gdx.app.postRunnable { Gdx.input.setInputProcessor(null) }
            // An ad is considered only when ads are enabled and skipNextAd is false. The else
            // branch clears skipNextAd, so the following transition becomes eligible again.
            if (MainGame.companion.isAdsEnabled && !launcher.skipNextAd) {
                if (launcher.interstitialAd != null) {
                    launcher.interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // Whether the ad is dismissed or fails to show, the target screen
                            // still opens and a new interstitial is requested.
                            Gdx.app.postRunnable { context.setScreen(screen) }
                            requestInterstitialAd(launcher)
                        }
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            Gdx.app.postRunnable { context.setScreen(screen) }
                            requestInterstitialAd(launcher)
                        }
                        override fun onAdShowedFullScreenContent() {
                            setSkipNextAd(launcher, true)
                            setInterstitialAd(launcher, null)
                        }
                    })
                    launcher.interstitialAd?.show(launcher)
                } else {
                    // With no interstitial loaded, the screen changes at once and skipNextAd stays
                    // false, so the next transition tries again once a load succeeds.
                    Gdx.app.postRunnable { context.setScreen(screen) }
                    launcher.loadInterstitialAdAsync()
                }
            } else {
                setSkipNextAd(launcher, false)
                Gdx.app.postRunnable { context.setScreen(screen) }
            }
        }

        private fun checkPermissionAndShowSkin(launcher: AndroidLauncher, context: Game) {
            // When permission is missing, the system dialog is raised and no ad, save or screen
            // change happens during this call.
            if (needsStoragePermission(launcher)) {
                ActivityCompat.requestPermissions(
                    launcher,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1
                )
            } else {
                showSkinWithAd(launcher, context)
            }
        }

        private fun showSkinWithAd(launcher: AndroidLauncher, context: Game) {
            // Follows the same skipNextAd rule as showScreenWithInterstitialAd, but uses the
            // rewarded interstitial. Its reward is granted without changing screens.
            if (MainGame.companion.isAdsEnabled && !launcher.skipNextAd) {
                if (launcher.rewardedInterstitialAd != null) {
                    launcher.rewardedInterstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // The skin is only saved and the next screen only shown after the ad
                            // closes or fails, so the ad always comes before the save.
                            showScreenAndLoad(launcher, context)
                            requestRewardedInterstitialAd(launcher)
                        }
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            showScreenAndLoad(launcher, context)
                            requestRewardedInterstitialAd(launcher)
                        }
                        override fun onAdShowedFullScreenContent() {
                            setSkipNextAd(launcher, true)
                            setRewardedInterstitialAd(launcher, null)
                        }
                    })
                    launcher.rewardedInterstitialAd?.show(launcher) { reward -> Gdx.app.postRunnable { launcher.grantReward(reward) } }
                } else {
                    showScreenAndLoad(launcher, context)
                    launcher.loadRewardedInterstitialAdAsync()
                }
            } else {
                setSkipNextAd(launcher, false)
                showScreenAndLoad(launcher, context)
            }
        }

        private fun showScreenAndLoad(launcher: AndroidLauncher, context: Game) {
            // Saves the skin, or asks for permission if it is missing, before switching screens.
            launcher.saveSkinWithPermission(context)
            Gdx.app.postRunnable { context.setScreen(MainGame.companion.let {
                // Players who have already rated go straight to the skins screen. Otherwise the
                // like screen opens, with skinsScreen stored as previousScreen.
                if (it.isRated) it.skinsScreen
                else {
                    it.previousScreen = it.skinsScreen
                    it.likeScreen
                }
            }) }
        }
    }
}
