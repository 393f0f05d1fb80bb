// Library alias: androidx.lifecycle.LifecycleOwner under its short name w_2.
package androidx.lifecycle;

/** LifecycleOwner under its short name. */
public interface w_2 extends LifecycleOwner {
}
