// Stand-in for the AdMob SDK's AdRequest: the targeting of a request, which this stand-in does not use.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
