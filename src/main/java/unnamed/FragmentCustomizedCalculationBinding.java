/*
 * Exposes twelve views of the payment calculator layout, looked up by id in the constructor.
 * inflate goes through inflateInternal with the default DataBindingComponent. The library then
 * inflates the layout, handles attaching to the parent and produces the binding. No variables are
 * bound, so every binding hook is empty or returns false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.designsystem.library.components.CompassMaterialButton;
import com.cydevex.designsystem.library.components.CompassToolbar;

/**
 * Binding for R.layout.fragment_customized_calculation: the payment calculator's toolbar, the
 * monthly payment and its parts, the inputs and the save button. The layout binds no variables.
 */
public class FragmentCustomizedCalculationBinding extends ViewDataBinding {
    public final CompassToolbar toolbar;
    public final TextView monthlyPayment;
    public final TextView principalAndInterest;
    public final TextView propertyTaxes;
    public final TextView hoaDues;
    public final EditText homePriceInput;
    public final EditText downPaymentInput;
    public final EditText interestRateInput;
    public final EditText termInput;
    public final EditText propertyTaxInput;
    public final EditText hoaInput;
    public final CompassMaterialButton saveButton;

    /**
     * Fields are looked up below root only; a missing id leaves that field null.
     */
    public FragmentCustomizedCalculationBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 declares no observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.monthlyPayment = root.findViewById(R.id.calculation_monthly_payment);
        this.principalAndInterest = root.findViewById(R.id.calculation_principal_and_interest);
        this.propertyTaxes = root.findViewById(R.id.calculation_property_taxes);
        this.hoaDues = root.findViewById(R.id.calculation_hoa_dues);
        this.homePriceInput = root.findViewById(R.id.calculation_home_price);
        this.downPaymentInput = root.findViewById(R.id.calculation_down_payment);
        this.interestRateInput = root.findViewById(R.id.calculation_interest_rate);
        this.termInput = root.findViewById(R.id.calculation_term);
        this.propertyTaxInput = root.findViewById(R.id.calculation_property_tax);
        this.hoaInput = root.findViewById(R.id.calculation_hoa);
        this.saveButton = root.findViewById(R.id.calculation_save);
        // Stores this binding on the root so the library can return it for the view.
        setRootTag(root);
    }

    public static FragmentCustomizedCalculationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout, parent and attach flag go straight to the library, which handles the
        // attached case itself, so no child lookup is needed here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_customized_calculation, parent,
                attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, as there is nothing to bind.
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
