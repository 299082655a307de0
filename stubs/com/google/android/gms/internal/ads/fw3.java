// Stand-in for the ads SDK's fw3: a provider of one dependency.
package com.google.android.gms.internal.ads;

public interface fw3 {
    Object a();
}
