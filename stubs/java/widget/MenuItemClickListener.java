// Compile stand-in for library-internal code (androidx.appcompat ActionMenuView.OnMenuItemClickListener).
package widget;

public interface MenuItemClickListener {
}
