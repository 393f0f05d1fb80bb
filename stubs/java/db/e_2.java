// Library alias: kotlin.reflect.KClass under its short name db.e_2 (b = qualifiedName, c = simpleName).
package db;

/** A Kotlin class reference with short-named accessors. */
public class e_2 extends app.reflect.ClassRef {
    public e_2(Class<?> jClass) {
        super(jClass);
    }

    public String b() {
        return getQualifiedName();
    }

    public String c() {
        return getSimpleName();
    }
}
