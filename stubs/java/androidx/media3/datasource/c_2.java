// Stands in for a merged lambda of firebase-config (Firebase is not served here; the name is a
// media3-looking one). Kind 2 is the Callable of setConfigSettingsAsync: apply the settings.
// Kind 3 (the realtime config reload) is library-internal and not offered.
package androidx.media3.datasource;

import java.util.concurrent.Callable;

import s8.b_2;
import s8.g_2;

public final class c_2 implements Callable {
    private final Object first;
    private final int kind;
    private final Object second;

    public c_2(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public Object call() {
        if (kind != 2) {
            throw new UnsupportedOperationException("library-internal stand-in");
        }
        ((b_2) first).setConfigSettings((g_2) second);
        return null;
    }
}
