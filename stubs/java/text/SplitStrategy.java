// Compile stand-in for library-internal code (Guava Splitter.Strategy).
package text;

import java.util.Iterator;

public interface SplitStrategy {
    Iterator findAll(TextSplitter splitter, CharSequence text);
}
