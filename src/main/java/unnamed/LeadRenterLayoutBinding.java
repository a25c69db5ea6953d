/*
 * Finds the renter form's four views by id when the binding is built. It links the model's income
 * to the income field's text input. setVariable with BR.model and setModel end in the same place:
 * the model is kept for getModel, and LiveTextBinding.bind runs with the input view and
 * model.income(). moveInDate and moveInDateRow get nothing from this class and are only exposed as
 * fields. Nothing is pending and executeBindings does no work.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cydevex.compass.R;
import com.cydevex.compass.qualifiedLeads.viewModels.RenterFormModel;
import com.cydevex.designsystem.library.components.CompassTextInputLayout;
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem;

/**
 * Binding for R.layout.lead_renter_layout: the renter part of the lead info form (RenterView).
 * Its model variable's income is bound both ways to the income field.
 */
public class LeadRenterLayoutBinding extends ViewDataBinding {
    public final SingleLineListItem incomeRequirement;
    public final TextView moveInDate;
    public final View moveInDateRow;
    public final CompassTextInputLayout income;
    private RenterFormModel mModel;

    public LeadRenterLayoutBinding(Object bindingComponent, View root) {
        // Zero observable fields: onFieldChange never sees model changes, which flow only through
        // LiveTextBinding.
        super(bindingComponent, root, 0);
        this.incomeRequirement = root.findViewById(R.id.income_requirement);
        this.moveInDate = root.findViewById(R.id.move_in_date);
        this.moveInDateRow = root.findViewById(R.id.move_in_date_row);
        // View.findViewById returns null when the id is absent from the layout, and these lookups
        // accept that without failing.
        this.income = root.findViewById(R.id.income);
    }

    public static LeadRenterLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.lead_renter_layout, parent, attachToParent);
    }

    public RenterFormModel getModel() {
        return mModel;
    }

    public void setModel(RenterFormModel model) {
        mModel = model;
        // A null model throws NullPointerException at model.income(). Calling setModel again binds
        // the field to the new model's income.
        LiveTextBinding.bind(income.getInputEditTextView(), model.income());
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
        // Ids other than BR.model return false with no side effect. A value of another type fails
        // the RenterFormModel cast.
        if (variableId != com.cydevex.compass.BR.model) return false;
        setModel((RenterFormModel) value);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
