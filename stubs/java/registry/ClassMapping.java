// Compile stand-in for library-internal code (Glide ResourceDecoderRegistry / ModelLoaderRegistry entry).
package registry;

public class ClassMapping {
    public Class sourceClass;
    public Class targetClass;
}
