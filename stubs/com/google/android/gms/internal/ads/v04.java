// Stand-in for the ads SDK's v04: marker interface.
package com.google.android.gms.internal.ads;

public interface v04 {
}
