// Stand-in for the ads SDK's kl1: the value ll1 builds, keeping the four parts it was built from.
package com.google.android.gms.internal.ads;

public final class kl1 {
    public final mq1 a;
    public final ap1 b;
    public final k01 c;
    public final gk1 d;

    public kl1(mq1 a, ap1 b, k01 c, gk1 d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
