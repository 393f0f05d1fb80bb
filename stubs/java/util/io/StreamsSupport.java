// Compile stand-in for library-internal code (Guava class loaded by ByteStreams' static initializer).
package util.io;

public final class StreamsSupport {
    public StreamsSupport() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
