package bindings;

import android.view.View;

import app.binding.LayoutBinding;

/**
 * Hand-written binding of a plain layout: the view model arrives as variable 1 and the views
 * are found by id in the subclasses; nothing in the layout is bound to expressions.
 */
public class ScreenBinding extends LayoutBinding {
    public Object viewModel;

    public ScreenBinding(View root) {
        super(null, root, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable 1 is accepted; false tells the caller the variable is unknown.
        if (variableId == 1) {
            viewModel = value;
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
