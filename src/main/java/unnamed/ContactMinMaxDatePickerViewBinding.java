/*
 * Data binding for a date-range filter, holding its label and the two date pickers; it has no
 * variables or observable fields, so the binding steps do nothing and setVariable accepts no id.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.compass.views.contacts.ContactDatePickerView;

/**
 * Binding for R.layout.contact_min_max_date_picker_view: a contact filter's date range, its title
 * and the from / to pickers. The layout binds no variables.
 */
public class ContactMinMaxDatePickerViewBinding extends ViewDataBinding {
    public final TextView contactMinMaxDateLabel;
    public final ContactDatePickerView contactMinDate;
    public final ContactDatePickerView contactMaxDate;

    public ContactMinMaxDatePickerViewBinding(Object bindingComponent, View root) {
        // The 0 is the count of observable fields; the three views are found once with
        // findViewById on root and stay null if the layout lacks their ids.
        super(bindingComponent, root, 0);
        this.contactMinMaxDateLabel = root.findViewById(R.id.contact_min_max_date_label);
        this.contactMinDate = root.findViewById(R.id.contact_min_date);
        this.contactMaxDate = root.findViewById(R.id.contact_max_date);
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
