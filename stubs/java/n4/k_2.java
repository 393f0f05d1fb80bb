// Compile stand-in for library-internal code (Glide ResourceEncoder; c = getEncodeStrategy, e = encode).
package n4;

import java.io.File;

public interface k_2 {
    int c(h_2 options);

    boolean e(Object data, File file, h_2 options);
}
