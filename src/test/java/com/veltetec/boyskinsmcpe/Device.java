// Device stand-ins that Robolectric lacks (registered in robolectric.properties): a GPU that compiles
// and links every shader, and a media scanner that reports each scan as done.
package com.veltetec.boyskinsmcpe;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.opengl.GLES20;
import java.io.File;
import java.nio.IntBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;
import org.robolectric.shadows.ShadowMediaScannerConnection;

public final class Device {
    /**
     * Replaces GLES20 so libGDX can build its shaders without a real GPU.
     */
    @Implements(GLES20.class)
    public static class Gpu extends ShadowGLES20 {
        @Implementation
        protected static String glGetString(int name) {
            // Only GL_VERSION gets a real answer, matching the version string that AppDriver's
            // proxy GL10 returns.
            return name == GLES20.GL_VERSION ? "OpenGL ES 2.0" : "";
        }

        @Implementation
        protected static void glGetShaderiv(int shader, int name, IntBuffer params) {
            // Writes slot 0 directly: GL_TRUE only for compile status, 0 for anything else asked.
            params.put(0, name == GLES20.GL_COMPILE_STATUS ? GLES20.GL_TRUE : 0);
        }

        @Implementation
        protected static void glGetProgramiv(int program, int name, IntBuffer params) {
            // The same for programs: only link status reads as GL_TRUE.
            params.put(0, name == GLES20.GL_LINK_STATUS ? GLES20.GL_TRUE : 0);
        }
    }

    @Implements(MediaScannerConnection.class)
    public static class MediaScanner extends ShadowMediaScannerConnection {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
            // Keeps the shadow's own handling of the scan before answering.
            ShadowMediaScannerConnection.scanFile(context, paths, mimeTypes, callback);
            for (String path : paths) {
                // Called once per path, at once and on the calling thread; an empty paths array
                // produces no callback.
                callback.onScanCompleted(path, Uri.fromFile(new File(path)));
            }
        }
    }
}
