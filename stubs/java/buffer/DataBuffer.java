// Compile stand-in for library-internal code (Okio Buffer).
package buffer;

import java.io.IOException;

/**
 * The constructor and every method throw here, where an Okio Buffer stores written bytes and hands
 * them back on reads.
 */
public class DataBuffer {
    public long size;

    public DataBuffer() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void writeByte(int b) throws IOException {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void writeUtf8(String s) throws IOException {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void writeUtf8Range(int begin, int end, String s) throws IOException {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public byte readByte() throws IOException {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public Bytes readBytes(long count) throws IOException {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
