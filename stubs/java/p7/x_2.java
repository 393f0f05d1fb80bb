// Compile stand-in for library-internal code (Guava Splitter).
package p7;

public class x_2 {
}
