// Stand-in for the AdMob SDK's banner AdView: shown once a load succeeds, which needs an active network;
// destroy() takes the ad down.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public final class AdView extends View {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        // Visibility follows the network at once; the SDK loads asynchronously and does not set
        // the view's visibility.
        setVisibility(FullScreenAd.isOnline(getContext()) ? VISIBLE : GONE);
    }

    public void destroy() {
        setVisibility(GONE);
    }
}
