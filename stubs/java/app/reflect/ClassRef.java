// Library alias: kotlin.reflect.KClass (kotlin.jvm.internal.ClassReference) under the name app.reflect.ClassRef;
// the names come from the real kotlin class reference.
package app.reflect;

import kotlin.jvm.internal.Reflection;

/** A Kotlin class reference of a Java class. */
public class ClassRef {
    public final Class<?> jClass;

    public ClassRef(Class<?> jClass) {
        this.jClass = jClass;
    }

    public String getQualifiedName() {
        return Reflection.getOrCreateKotlinClass(jClass).getQualifiedName();
    }

    public String getSimpleName() {
        return Reflection.getOrCreateKotlinClass(jClass).getSimpleName();
    }
}
