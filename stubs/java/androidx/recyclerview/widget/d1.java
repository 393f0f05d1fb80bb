// Compile stand-in for library-internal code (androidx.recyclerview.widget.RecyclerView.Recycler, a final class,
// under its short name d1).
package androidx.recyclerview.widget;

public class d1 {
}
