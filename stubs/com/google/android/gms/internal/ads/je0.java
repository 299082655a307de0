// Stand-in for the ads SDK's je0: a binder interface handed over to the flag retriever supplier.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface je0 extends IInterface {
}
