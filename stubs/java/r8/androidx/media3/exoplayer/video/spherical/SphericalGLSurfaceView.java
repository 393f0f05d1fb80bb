// Compile stand-in for library-internal code: the R8-renamed internals of
// androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView that merged branches call (its private lambda
// run when the surface texture is ready).
package r8.androidx.media3.exoplayer.video.spherical;

import android.graphics.SurfaceTexture;

/** Surface texture callback body, under its R8 name. */
public final class SphericalGLSurfaceView {
    private SphericalGLSurfaceView() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static void b(SphericalGLSurfaceView view, SurfaceTexture surfaceTexture) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
