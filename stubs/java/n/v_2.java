// Compile stand-in for library-internal code (appcompat MenuPresenter.Callback: a = onCloseMenu, e = onOpenSubMenu).
package n;

public interface v_2 {
    void a(k_2 menu, boolean allMenusAreClosing);

    boolean e(k_2 subMenu);
}
