// Compile stand-in for library-internal code (appcompat CascadingMenuPopup.CascadingMenuInfo: b = menu).
package n;

public class d_2 {
    public k_2 b;
}
