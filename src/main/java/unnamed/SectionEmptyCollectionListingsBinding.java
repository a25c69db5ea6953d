/*
 * Binds a layout whose root is a single TextView with fixed text. There are no variables, no
 * observed fields and no dirty state, so executeBindings does nothing, hasPendingBindings is
 * always false and setVariable rejects every id.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.section_empty_collection_listings: a fixed text, no variables (its
 * EmptySectionViewModel holds no data).
 */
public class SectionEmptyCollectionListingsBinding extends ViewDataBinding {
    public final TextView emptyText;

    public SectionEmptyCollectionListingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The root view is the text view itself.
        this.emptyText = (TextView) root;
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
