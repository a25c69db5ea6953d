/*
 * Gives the description sheet its container, which the sheet fills with the description's views.
 * Nothing is bound through the binding, so its overrides do nothing or answer false.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;

/**
 * Binding of bottomsheet_fragment_description (DescriptionBottomSheetFragment): the container of the
 * description's text and media. The layout binds no variables.
 */
public class BottomsheetFragmentDescriptionBinding extends ViewDataBinding {
    public final LinearLayout descriptionContainer;

    public BottomsheetFragmentDescriptionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null if the layout lacks this id, and the field then stays null.
        this.descriptionContainer = root.findViewById(R.id.description_container);
        root.setTag(null);
        // Clears the layout tag, then ties this binding to the root.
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
