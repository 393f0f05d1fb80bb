// Compile stand-in for library-internal code (Glide GlideSuppliers.GlideSupplier).
package j5;

public interface g_2 {
    Object get();
}
