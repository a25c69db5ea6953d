package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.collection_title, the layout that fragment_client_create_collection
 * includes as its loading layout. The layout binds no variables and no views; callers show and
 * hide its root.
 */
public class CollectionTitleBinding extends ViewDataBinding {

    public CollectionTitleBinding(Object bindingComponent, View root) {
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
