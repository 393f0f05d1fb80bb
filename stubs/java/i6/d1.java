// Compile stand-in for library-internal code (Google measurement preferences store).
package i6;

public class d1 {
    public StringPref P;
    public b1_2 Q;

    public static class StringPref {
        public void d(String value) {
            throw new UnsupportedOperationException("library-internal stand-in");
        }
    }
}
