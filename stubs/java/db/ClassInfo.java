// Library alias: kotlin.reflect.KClass under the name db.ClassInfo.
package db;

/** A Kotlin class reference of a Java class. */
public class ClassInfo extends app.reflect.ClassRef {
    public ClassInfo(Class<?> jClass) {
        super(jClass);
    }
}
