/*
 * Holds the views of one e-mail or phone row and ties its value and custom-label edit texts to a
 * LeadViewModel. Views are found once by id in the constructor. setModel, called directly or
 * through setVariable, does all the binding through LiveTextBinding. That leaves executeBindings,
 * invalidateAll and onFieldChange empty and hasPendingBindings false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cydevex.compass.R;
import com.cydevex.compass.qualifiedLeads.viewModels.LeadViewModel;
import com.cydevex.designsystem.library.components.CompassTextInputLayout;
import com.cydevex.designsystem.library.components.IconTextView;

/**
 * Binding for R.layout.add_more_lead_layout: one e-mail or phone row of the lead form
 * (AddMoreLeadView). Its model variable is bound both ways: the typed address or number to
 * value(), the custom label to customLabel().
 */
public class AddMoreLeadBinding extends ViewDataBinding {
    public final LinearLayout labelContainer;
    public final View labelSelector;
    public final TextView labelValue;
    public final CompassTextInputLayout customBox;
    public final CompassTextInputLayout box;
    /**
     * The has-responded selector and its text, like the label selector and its text, are only
     * found here; no model value is bound to them.
     */
    public final View hasRespondedSelector;
    public final TextView hasRespondedValue;
    public final TextView addMoreText;
    public final IconTextView deleteImage;
    private LeadViewModel mModel;

    public AddMoreLeadBinding(Object bindingComponent, View root) {
        // A local field count of 0 means nothing is observed through onFieldChange.
        super(bindingComponent, root, 0);
        this.labelContainer = root.findViewById(R.id.label_container);
        this.labelSelector = root.findViewById(R.id.label_selector);
        this.labelValue = root.findViewById(R.id.spinner_text);
        this.customBox = root.findViewById(R.id.custom_box);
        this.box = root.findViewById(R.id.box);
        this.hasRespondedSelector = root.findViewById(R.id.has_responded_selector);
        this.hasRespondedValue = root.findViewById(R.id.has_responded);
        this.addMoreText = root.findViewById(R.id.add_more_text);
        this.deleteImage = root.findViewById(R.id.delete_image);
    }

    public static AddMoreLeadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.add_more_lead_layout, parent, attachToParent);
    }

    public LeadViewModel getModel() {
        return mModel;
    }

    public void setModel(LeadViewModel model) {
        mModel = model;
        // model must not be null, since both bind calls read from it. Setting a new model binds
        // the same edit texts again, to its values.
        LiveTextBinding.bind(box.getInputEditTextView(), model.value());
        LiveTextBinding.bind(customBox.getInputEditTextView(), model.customLabel());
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
        // Accepts only the model variable; other ids return false, and a value of another type
        // fails the cast.
        if (variableId != com.cydevex.compass.BR.model) return false;
        setModel((LeadViewModel) value);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
