package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.included_layout, the layout fragment_listing_detail_v2 includes. The layout
 * binds no variables and holds no views with ids.
 */
public class IncludedLayoutBinding extends ViewDataBinding {

    public IncludedLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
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
