// Stands in for kotlin.jvm.functions.Function1 as Room's generated query blocks implement it
// (invoke receives the database connection).
package cb;

public interface l_2 extends kotlin.jvm.functions.Function1 {
}
