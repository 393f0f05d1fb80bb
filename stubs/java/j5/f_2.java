// Library alias: com.bumptech.glide.util.Preconditions under its short name j5.f_2 (c = checkNotNull).
package j5;

import com.bumptech.glide.util.Preconditions;

/** Glide's argument checks. */
public final class f_2 {
    private f_2() {
    }

    public static <T> T c(T argument, String message) {
        return Preconditions.checkNotNull(argument, message);
    }
}
