/*
 * Holds the contact sheet's name view and row container for its callers to fill. The layout binds
 * nothing, so every binding step does nothing and no state is kept beyond the two view references.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassTextView;

/**
 * Binding for R.layout.bottomsheet_contact: the contact sheet's name and the container of its call,
 * text and e-mail rows. The layout binds no variables.
 */
public class BottomsheetContactBinding extends ViewDataBinding {
    @NonNull
    public final CompassTextView contactSheetName;

    @NonNull
    public final LinearLayout contactSheetRows;

    public BottomsheetContactBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields: nothing is observed, so onFieldChange never has a change to handle.
        super(bindingComponent, root, 0);
        this.contactSheetName = root.findViewById(R.id.contact_sheet_name);
        this.contactSheetRows = root.findViewById(R.id.contact_sheet_rows);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
    }

    @NonNull
    public static BottomsheetContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through the default binding component, which returns this layout's binding for
        // the new view, attached to root when attachToRoot is set.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_contact, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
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
        // Refuses every variable id, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
