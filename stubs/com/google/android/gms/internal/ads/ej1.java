// Stand-in for the ads SDK's ej1: a provider whose b() gives its ap1.
package com.google.android.gms.internal.ads;

public final class ej1 implements fw3 {
    private final ap1 value;

    public ej1(ap1 value) {
        this.value = value;
    }

    public ap1 b() {
        return value;
    }

    @Override
    public Object a() {
        return b();
    }
}
