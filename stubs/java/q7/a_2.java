// Compile stand-in for library-internal code (Guava UnmodifiableIterator).
package q7;

import java.util.Iterator;

public abstract class a_2 implements Iterator {
}
