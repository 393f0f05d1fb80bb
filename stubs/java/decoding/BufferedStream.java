// Compile stand-in for library-internal code (Glide RecyclableBufferedInputStream).
package decoding;

public class BufferedStream {
    public volatile byte[] buffer;
    public int markLimit;
}
