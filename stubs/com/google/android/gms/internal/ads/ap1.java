// Stand-in for the ads SDK's ap1: a value that kl1 is built from.
package com.google.android.gms.internal.ads;

public final class ap1 {
}
