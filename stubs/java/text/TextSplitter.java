// Compile stand-in for library-internal code (Guava Splitter).
package text;

public class TextSplitter {
}
