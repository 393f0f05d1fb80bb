// Compile stand-in for library-internal code (androidx.core.graphics.Insets).
package i0;

import androidx.core.graphics.Insets;

public final class e_2 {
    public static final Insets e = Insets.NONE;
}
