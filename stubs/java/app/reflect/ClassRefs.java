// Library alias: kotlin.jvm.internal.Reflection.getOrCreateKotlinClass under the name app.reflect.ClassRefs.of.
package app.reflect;

/** Factory of class references. */
public final class ClassRefs {
    private ClassRefs() {
    }

    public static ClassRef of(Class<?> jClass) {
        return new ClassRef(jClass);
    }
}
