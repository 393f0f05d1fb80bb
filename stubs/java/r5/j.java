// Compile stand-in for library-internal code (Glide DecodeJob.DiskCacheProvider).
package r5;

public interface j {
}
