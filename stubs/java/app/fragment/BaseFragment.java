// Library alias: androidx.fragment.app.Fragment under the name app.fragment.BaseFragment (also written
// fragment.BaseFragment, fragments.BaseFragment and base.BaseFragment in the tree); members in n1.p_2.
package app.fragment;

/** The plain fragment base. */
public class BaseFragment extends n1.p_2 {
}
