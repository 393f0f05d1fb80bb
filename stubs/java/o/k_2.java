// Compile stand-in for library-internal code (appcompat ActionMenuPresenter: u = mMenu, w = mCallback,
// Q = mOpenSubMenuId).
package o;

public class k_2 {
    public n.k_2 u;
    public n.v_2 w;
    public int Q;
}
