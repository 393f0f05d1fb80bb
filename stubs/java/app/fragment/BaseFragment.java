// Library alias: androidx.fragment.app.Fragment under the name app.fragment.BaseFragment (the base of
// SeriesBaseFragment); members in n1.p_2.
package app.fragment;

/** The plain fragment base. */
public class BaseFragment extends n1.p_2 {
}
