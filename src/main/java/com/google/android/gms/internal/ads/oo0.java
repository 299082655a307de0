/*
 * Holds the single instance of this v04 in a, and the private constructor stops any other instance
 * from being made.
 */
package com.google.android.gms.internal.ads;

public final class oo0 implements v04 {
    public static final oo0 a = new oo0();

    private oo0() {
    }
}
