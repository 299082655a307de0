/*
 * A binder proxy tied to the descriptor string given to ng. Q2 writes je into the Parcel from K()
 * via pg.g, then passes that parcel to z0 with code 1.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class o00 extends ng {
    o00(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.flags.IFlagRetrieverSupplierProxy");
    }

    public final void Q2(je0 je) {
        Parcel parcel = K();
        pg.g(parcel, je);
        z0(1, parcel);
    }
}
