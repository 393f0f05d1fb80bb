// Stands in for kotlin.jvm.functions.Function1 as Room's generated query blocks implement it
// (invoke receives the database connection).
package function;

public interface QueryFunction extends kotlin.jvm.functions.Function1 {
}
