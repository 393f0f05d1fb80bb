// Compile stand-in for library-internal code (androidx.appcompat.view.ActionMode).
package m;

public abstract class a_2 extends androidx.appcompat.view.ActionMode {
}
