// Device stand-in: EGL for libGDX's AndroidGraphics under Robolectric, which has none. It offers one
// config and answers the rest with defaults; this copy comes before android-all's on the test classpath.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;
import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(), new Class<?>[]{EGL10.class}, (proxy, method, args) -> {
        switch (method.getName()) {
            case "eglChooseConfig":
                ((int[]) args[4])[0] = 1;
                return true;
            case "eglGetDisplay":
                return new EGLDisplay() {
                };
            case "eglGetError":
                return EGL10.EGL_SUCCESS;
            default:
                // A proxy that returns null for a boolean method throws NullPointerException, so
                // boolean calls get false.
                return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
        }
    });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
