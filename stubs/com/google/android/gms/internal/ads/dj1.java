// Stand-in for the ads SDK's dj1: a provider whose a() gives its gk1.
package com.google.android.gms.internal.ads;

public final class dj1 implements fw3 {
    private final gk1 value;

    public dj1(gk1 value) {
        this.value = value;
    }

    @Override
    public gk1 a() {
        return value;
    }
}
