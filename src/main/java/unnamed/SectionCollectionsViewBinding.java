package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.section_collections_view, the deal screen's collections section that fragment_deal_view includes
 * (DealDetailsBinding holds it as a contained binding). The layout binds no variables: DealViewFragment
 * fills its rows.
 */
public class SectionCollectionsViewBinding extends ViewDataBinding {

    public SectionCollectionsViewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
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
