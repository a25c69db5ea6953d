package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of view_pre_approved, a merge layout (the accept and decline buttons) that
 * OriginPointActivity inflates into its page's content layout. The layout binds no variables.
 */
public class ViewPreApprovedBinding extends ButtonsBinding {

    public ViewPreApprovedBinding(DataBindingComponent bindingComponent, View[] roots) {
        super(bindingComponent, roots[0], 0,
                RootViews.find(roots, R.id.cmb_preapproved_accept),
                RootViews.find(roots, R.id.cmb_preapproved_decline));
        setRootTag(roots);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
