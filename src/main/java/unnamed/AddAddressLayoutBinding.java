/*
 * Holds the views of one address row and ties its text fields to an AddressFieldModel. The
 * constructor looks up every view once from the inflated root. setViewModel, called directly or
 * through setVariable, then hands five of the edit texts, each with the model's matching value, to
 * LiveTextBinding. All wiring happens in that setter, so the usual rebind cycle has nothing to do:
 * executeBindings, invalidateAll and onFieldChange are empty, and hasPendingBindings stays false.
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
import com.cydevex.compass.qualifiedLeads.viewModels.AddressFieldModel;
import com.cydevex.designsystem.library.components.CompassTextInputLayout;
import com.cydevex.designsystem.library.components.IconTextView;

/**
 * Binding for R.layout.add_address_layout: one address row of the lead form (AddAddressView).
 * Its viewModel variable is bound both ways: street, unit, city, ZIP code and the custom label to
 * the fields of the same names.
 */
public class AddAddressLayoutBinding extends ViewDataBinding {
    /**
     * Every view is looked up by id in the constructor. The label and state selectors, their text
     * views, the add-more text and the delete icon are only found here; no model value is bound to
     * them.
     */
    public final LinearLayout labelContainer;
    public final View labelSelector;
    public final TextView addressLabelValue;
    public final CompassTextInputLayout customBox;
    public final CompassTextInputLayout streetBox;
    public final CompassTextInputLayout unitBox;
    public final CompassTextInputLayout cityBox;
    public final View stateSelector;
    public final TextView stateValue;
    public final CompassTextInputLayout zipBox;
    public final TextView addMoreText;
    public final IconTextView deleteImage;
    private AddressFieldModel mViewModel;

    public AddAddressLayoutBinding(Object bindingComponent, View root) {
        // The 0 passed on is the count of observed local fields, so nothing here is watched
        // through onFieldChange and it can return false.
        super(bindingComponent, root, 0);
        this.labelContainer = root.findViewById(R.id.label_container);
        this.labelSelector = root.findViewById(R.id.label_selector);
        this.addressLabelValue = root.findViewById(R.id.spinner_address_label);
        this.customBox = root.findViewById(R.id.custom_box);
        this.streetBox = root.findViewById(R.id.street_box);
        this.unitBox = root.findViewById(R.id.unit_box);
        this.cityBox = root.findViewById(R.id.city_box);
        this.stateSelector = root.findViewById(R.id.state_selector);
        this.stateValue = root.findViewById(R.id.spinner_state);
        this.zipBox = root.findViewById(R.id.zip_box);
        this.addMoreText = root.findViewById(R.id.add_more_text);
        this.deleteImage = root.findViewById(R.id.delete_image);
    }

    public static AddAddressLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Goes through DataBindingUtil rather than the constructor, so parent can supply layout
        // params and attachToParent decides whether the row is added to it.
        return DataBindingUtil.inflate(inflater, R.layout.add_address_layout, parent, attachToParent);
    }

    public AddressFieldModel getViewModel() {
        return mViewModel;
    }

    /**
     * viewModel must not be null, because each of the five bind calls reads a value from it.
     * Calling the setter again binds the same edit texts to the new model's values; what becomes
     * of the earlier binding depends on LiveTextBinding.
     */
    public void setViewModel(AddressFieldModel viewModel) {
        mViewModel = viewModel;
        LiveTextBinding.bind(streetBox.getInputEditTextView(), viewModel.street());
        LiveTextBinding.bind(unitBox.getInputEditTextView(), viewModel.unit());
        LiveTextBinding.bind(cityBox.getInputEditTextView(), viewModel.city());
        LiveTextBinding.bind(zipBox.getInputEditTextView(), viewModel.zipCode());
        LiveTextBinding.bind(customBox.getInputEditTextView(), viewModel.customLabel());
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
        // Only the viewModel variable is taken, and any other id returns false so the caller knows
        // it was not used. A value of another type fails the cast with a ClassCastException.
        if (variableId != com.cydevex.compass.BR.viewModel) return false;
        setViewModel((AddressFieldModel) value);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
