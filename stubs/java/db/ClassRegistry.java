// Library alias: kotlin.jvm.internal.Reflection.getOrCreateKotlinClass under the name db.ClassRegistry.of.
package db;

/** Factory of class references. */
public final class ClassRegistry {
    private ClassRegistry() {
    }

    public static ClassInfo of(Class<?> jClass) {
        return new ClassInfo(jClass);
    }
}
