/*
 * Reads a whole InputStream into one byte array. toByteArray fills a queue of chunks whose sizes
 * grow as it reads, and joinChunks then copies them into a single array of exactly the number of
 * bytes read.
 */
package util.io;

import app.data.query.SeriesObservable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteStreams
{
    static { new StreamsSupport(); }

    /**
     * Copies the queued chunks in order into an array of totalLength bytes, and removes them from
     * the deque as it goes. If the first chunk already holds totalLength bytes, it is returned as
     * is with no copy.
     */
    public static byte[] joinChunks(ArrayDeque<byte[]> chunks, int totalLength) {
        if (chunks.isEmpty()) {
            return new byte[0];
        }
        byte[] first = chunks.remove();
        if (first.length == totalLength) {
            return first;
        }
        int remaining = totalLength - first.length;
        byte[] result = Arrays.copyOf(first, totalLength);
        while (remaining > 0) {
            byte[] chunk = chunks.remove();
            // The last chunk may be only partly filled, so only the bytes still missing are taken
            // from it.
            int min = Math.min(remaining, chunk.length);
            System.arraycopy(chunk, 0, result, totalLength - remaining, min);
            remaining -= min;
        }
        return result;
    }

    public static byte[] toByteArray(InputStream inputStream) throws IOException {
        // Throws NullPointerException at once for a null stream.
        inputStream.getClass();
        ArrayDeque<byte[]> chunks = new ArrayDeque<>(20);
        // highestOneBit(0) is 0, so the first chunk is 128 bytes.
        int min = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int total = 0;
        // 2147483639 is the largest array size this reader will produce
        while (total < 2147483639) {
            int chunkSize = Math.min(min, 2147483639 - total);
            byte[] chunk = new byte[chunkSize];
            chunks.add(chunk);
            int offset = 0;
            while (true) {
                if (offset >= chunkSize) {
                    break;
                }
                int read = inputStream.read(chunk, offset, chunkSize - offset);
                if (read == -1) {
                    return joinChunks(chunks, total);
                }
                offset += read;
                total += read;
            }
            // Sizes grow 128, 512, 2048, 8192, then double each time. The product is computed as a
            // long before clampToInt.
            min = SeriesObservable.clampToInt((long) min * (min < 4096 ? 4 : 2));
        }
        if (inputStream.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return joinChunks(chunks, 2147483639);
    }
}
