// Compile stand-in for library-internal code (Material shape RelativeCornerSize).
package i7;

public class j implements d_2 {
}
