// Library alias: kotlin.jvm.internal.Reflection.getOrCreateKotlinClass under the name reflect.KotlinClasses.of.
package reflect;

/** Factory of class references. */
public final class KotlinClasses {
    private KotlinClasses() {
    }

    public static KotlinClassRef of(Class<?> jClass) {
        return new KotlinClassRef(jClass);
    }
}
