// Library alias: androidx.lifecycle.ViewModelStore under its short name z0_2.
package androidx.lifecycle;

/** ViewModelStore under its short name. */
public class z0_2 extends ViewModelStore {
}
