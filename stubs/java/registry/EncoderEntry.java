// Compile stand-in for library-internal code (Glide ResourceEncoderRegistry.Entry).
package registry;

import resource.ResourceEncoder;

public class EncoderEntry {
    public Class resourceClass;
    public ResourceEncoder encoder;
}
