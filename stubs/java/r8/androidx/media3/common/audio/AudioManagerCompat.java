// Compile stand-in for library-internal code: the R8-renamed internals of
// androidx.media3.common.audio.AudioManagerCompat that merged branches call (its private lambda that fetches the
// audio manager off the main thread).
package r8.androidx.media3.common.audio;

import android.content.Context;

import androidx.media3.common.util.ConditionVariable;

/** Audio manager lookup body, under its R8 name. */
public final class AudioManagerCompat {
    private AudioManagerCompat() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static void a(Context context, ConditionVariable ready) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
