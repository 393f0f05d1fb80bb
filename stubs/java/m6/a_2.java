// Compile stand-in for library-internal code (play-services-tasks Continuation).
package m6;

public interface a_2 {
    Object o(p_2 task);
}
