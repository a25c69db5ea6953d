/*
 * Data binding for the date picker's layout, exposing only the TextView that shows the day; it
 * tracks no variables or observable fields, so every binding step does nothing and setVariable
 * accepts no id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;

/**
 * Binding for R.layout.contact_date_picker_view: the day that ContactDatePickerView shows. The
 * layout binds no variables.
 */
public class ContactDatePickerViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView contactDate;

    public ContactDatePickerViewBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells ViewDataBinding there are no observable fields to watch; setRootTag then
        // links this binding to root so it can be found again from the view.
        super(bindingComponent, root, 0);
        this.contactDate = root.findViewById(R.id.contact_date);
        setRootTag(root);
    }

    @NonNull
    public static ContactDatePickerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates through DataBindingUtil with the default component and returns
        // the binding it creates for this layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.contact_date_picker_view, root,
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
