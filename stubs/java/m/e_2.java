// Compile stand-in for library-internal code (appcompat SupportActionModeWrapper, a framework ActionMode).
package m;

public abstract class e_2 extends android.view.ActionMode {
}
