// Library alias: androidx.fragment.app.Fragment under the name app.fragment.BaseFragment, the fragment type of the
// library-internal fragment store (fragment.FragmentCoordinator); members in n1.p_2.
package app.fragment;

/** The plain fragment base. */
public class BaseFragment extends n1.p_2 {
}
