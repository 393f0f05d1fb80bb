// Library alias: androidx.databinding.WeakListener under the name app.binding.BindingListener (source = mTarget).
package app.binding;

/** A binding's listener on one observed source. */
public final class BindingListener {
    public Object source;
}
