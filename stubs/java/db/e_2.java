// Library alias: kotlin.reflect.KClass under its short name db.e_2 (b = qualifiedName, c = simpleName).
package db;

import kotlin.jvm.internal.Reflection;

/** A Kotlin class reference with short-named accessors. */
public class e_2 {
    public final Class<?> jClass;

    public e_2(Class<?> jClass) {
        this.jClass = jClass;
    }

    public String b() {
        return Reflection.getOrCreateKotlinClass(jClass).getQualifiedName();
    }

    public String c() {
        return Reflection.getOrCreateKotlinClass(jClass).getSimpleName();
    }
}
