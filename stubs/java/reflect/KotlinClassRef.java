// Library alias: kotlin.reflect.KClass under the name reflect.KotlinClassRef.
package reflect;

/** A Kotlin class reference of a Java class. */
public class KotlinClassRef extends app.reflect.ClassRef {
    public KotlinClassRef(Class<?> jClass) {
        super(jClass);
    }
}
