// Stand-in for the ads SDK's rv3: something that provides a value.
package com.google.android.gms.internal.ads;

public interface rv3 {
    Object a();
}
