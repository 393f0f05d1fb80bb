// Compile stand-in for library-internal code (Lottie network FileExtension).
package app.delegate;

public enum b_2 {
    JSON(".json"), ZIP(".zip"), GZIP(".gz");

    public final String s;

    b_2(String extension) {
        this.s = extension;
    }
}
