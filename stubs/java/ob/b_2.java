// Compile stand-in for library-internal code (kotlinx.coroutines.flow.Flow).
package ob;

public interface b_2 {
    Object h(c_2 collector, ua.c_2 continuation);
}
