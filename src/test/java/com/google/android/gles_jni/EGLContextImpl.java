// Device stand-in: android-all's EGLContextImpl without its native GL, for EGL10's constants.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    /**
     * The handle is ignored.
     */
    public EGLContextImpl(long context) {
    }

    @Override
    public GL getGL() {
        // getGL always returns null.
        return null;
    }
}
