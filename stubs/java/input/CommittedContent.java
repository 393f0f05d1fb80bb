// Compile stand-in for library-internal code (androidx.core InputContentInfoCompat, holding its impl).
package input;

public class CommittedContent {
    public Object info;
}
