// Stand-in for the AdMob SDK's AdLoadCallback: told on the main thread how a load ended.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
