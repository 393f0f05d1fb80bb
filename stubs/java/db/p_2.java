// Library alias: kotlin.jvm.internal.Reflection under its short name db.p_2 (a = getOrCreateKotlinClass).
package db;

/** Factory of class references. */
public final class p_2 {
    private p_2() {
    }

    public static e_2 a(Class<?> jClass) {
        return new e_2(jClass);
    }
}
