// Stand-in for what the AdMob SDK's full-screen ads share: a load succeeds while the device has an
// active network and fails otherwise; showing runs the full-screen callbacks and, for rewarded kinds,
// pays the reward set for the ad unit. Results come later on the main thread, as from the SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class FullScreenAd {
    /**
     * This stub pays 15 for every rewarded show; the SDK pays the amount set for the ad unit.
     */
    private static final int REWARD_AMOUNT = 15;
    private static final Handler mainThread = new Handler(Looper.getMainLooper());
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    static boolean isOnline(Context context) {
        NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    protected static <T extends FullScreenAd> void load(Context context, T ad, AdLoadCallback<T> loadCallback) {
        boolean online = isOnline(context);
        mainThread.post(() -> {
            if (online) {
                loadCallback.onAdLoaded(ad);
            } else {
                loadCallback.onAdFailedToLoad(new LoadAdError(2, "Network error"));
            }
        });
    }

    protected void present(OnUserEarnedRewardListener rewardListener) {
        mainThread.post(() -> {
            Log.i("AdMob", getClass().getSimpleName() + " shown");
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(new RewardItem(REWARD_AMOUNT));
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
