// Compile stand-in for library-internal code (Glide ResourceEncoder).
package resource;

public interface ResourceEncoder {
}
