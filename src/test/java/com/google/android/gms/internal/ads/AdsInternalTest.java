/*
 * Runs under Robolectric so Binder and Parcel work off a device. One test serves a call from a
 * local Binder and records what arrives; the other builds an object from four suppliers and checks
 * that each supplied instance comes back unchanged.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsInternalTest {
    @Test
    public void q2TransactsTokenAndBinder() {
        // enforceInterface in the handler fails unless the call wrote this same token first.
        String token = "com.google.android.gms.ads.internal.flags.IFlagRetrieverSupplierProxy";
        Binder je = new Binder();
        Object[] got = new Object[2];
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(token);
                got[0] = code;
                got[1] = data.readStrongBinder();
                reply.writeNoException();
                return true;
            }
        };
        new o00(remote).Q2(() -> je);
        // 1 is IBinder.FIRST_CALL_TRANSACTION, the first transaction code.
        assertEquals(1, got[0]);
        assertSame(je, got[1]);
    }

    @Test
    public void providers() {
        mq1 m = new mq1();
        ap1 p = new ap1();
        k01 k = new k01();
        gk1 g = new gk1();
        kl1 r = (kl1) new ll1(() -> m, new ej1(p), () -> k, new dj1(g)).a();
        assertSame(m, r.a);
        assertSame(p, r.b);
        assertSame(k, r.c);
        assertSame(g, r.d);
        // Two calls must return the same instance.
        assertSame(l11.b(), l11.b());
        assertEquals("app_open_ad", l11.b().a());
    }
}
