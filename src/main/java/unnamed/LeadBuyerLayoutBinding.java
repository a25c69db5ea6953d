/*
 * Holds the buyer form's three views, found by id when the binding is built. It ties the model's
 * pre-approved amount to the amount field's text input. A model arrives either through setModel
 * directly or through setVariable with BR.model. Both paths store it for getModel and call
 * LiveTextBinding.bind once. executeBindings does nothing and hasPendingBindings is always false,
 * so no rebind is ever queued.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cydevex.compass.R;
import com.cydevex.compass.qualifiedLeads.viewModels.BuyerFormModel;
import com.cydevex.designsystem.library.components.CompassTextInputLayout;
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem;

/**
 * Binding for R.layout.lead_buyer_layout: the buyer part of the lead info form (BuyerView). Its
 * model variable's pre-approved amount is bound both ways to the amount field.
 */
public class LeadBuyerLayoutBinding extends ViewDataBinding {
    public final SingleLineListItem preApproval;
    public final SingleLineListItem timeframe;
    public final CompassTextInputLayout preApprovedAmount;
    private BuyerFormModel mModel;

    public LeadBuyerLayoutBinding(Object bindingComponent, View root) {
        // Zero observable fields: changes to the model reach the view only through
        // LiveTextBinding, never through onFieldChange.
        super(bindingComponent, root, 0);
        this.preApproval = root.findViewById(R.id.pre_approval);
        this.timeframe = root.findViewById(R.id.timeframe);
        this.preApprovedAmount = root.findViewById(R.id.pre_approved_amount);
    }

    public static LeadBuyerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.lead_buyer_layout, parent, attachToParent);
    }

    public BuyerFormModel getModel() {
        return mModel;
    }

    public void setModel(BuyerFormModel model) {
        mModel = model;
        // Each call binds the field to the given model's amount. A null model throws
        // NullPointerException at model.preApprovedAmount().
        LiveTextBinding.bind(preApprovedAmount.getInputEditTextView(), model.preApprovedAmount());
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
        // Any other id is refused and the model stays as it was. A value that is not a
        // BuyerFormModel throws ClassCastException in the cast below.
        if (variableId != com.cydevex.compass.BR.model) return false;
        setModel((BuyerFormModel) value);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
