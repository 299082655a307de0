/*
 * Builds a new kl1 on every a() call from four sources. It reads a and c through their a() and
 * casts the results to mq1 and k01. It casts b and d to ej1 and dj1 and calls their getters.
 */
package com.google.android.gms.internal.ads;

public final class ll1 implements rv3 {
    private final fw3 a;
    private final fw3 b;
    private final fw3 c;
    private final fw3 d;

    public ll1(fw3 a, fw3 b, fw3 c, fw3 d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public final Object a() {
        mq1 mq = (mq1) a.a();
        ap1 ap = ((ej1) b).b();
        k01 k = (k01) c.a();
        gk1 gk = ((dj1) d).a();
        return new kl1(mq, ap, k, gk);
    }
}
