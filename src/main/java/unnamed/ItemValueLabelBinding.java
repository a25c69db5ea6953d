package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.cydevex.compass.R;

/**
 * Binding of item_value_label, a value over its label (view_summary includes it six times); its
 * root is the content layout. The layout binds no variables.
 */
public class ItemValueLabelBinding extends CardContentBinding {

    public ItemValueLabelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.primary_text), root.findViewById(R.id.secondary_text), (LinearLayout) root);
        root.setTag(null);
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
