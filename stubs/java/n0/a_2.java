// Compile stand-in for library-internal code (Glide ResourceTranscoder).
package n0;

import n4.EncodeOptions;
import p4.z_2;

public interface a_2 {
    z_2 g(z_2 resource, EncodeOptions options);
}
