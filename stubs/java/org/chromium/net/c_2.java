// Compile stand-in for library-internal code (cronet UploadDataProviders.FileChannelProvider).
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface c_2 {
    FileChannel e() throws IOException;
}
