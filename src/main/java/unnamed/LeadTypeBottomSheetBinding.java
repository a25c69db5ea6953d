/*
 * Looks up the lead type sheet's six type boxes, the changed-type hint and the Done button by id
 * during construction. It exposes them as public fields for the sheet's own code to wire and
 * check. There is no model: setVariable refuses every id, executeBindings is empty and
 * hasPendingBindings is always false, so data binding schedules nothing for it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cydevex.compass.R;

/**
 * Binding for R.layout.lead_type_bottom_sheet: the lead type sheet's one box per type, the hint
 * shown once the pick differs from the lead's type, and Done. The layout binds no variables.
 */
public class LeadTypeBottomSheetBinding extends ViewDataBinding {
    public final CompoundButton buyer;
    public final CompoundButton seller;
    public final CompoundButton renter;
    public final CompoundButton landlord;
    public final CompoundButton other;
    public final CompoundButton none;
    public final TextView changedHint;
    public final Button doneButton;

    public LeadTypeBottomSheetBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Field names drop the type_ prefix of their ids. A lookup whose id is absent leaves its
        // field null instead of failing here.
        this.buyer = root.findViewById(R.id.type_buyer);
        this.seller = root.findViewById(R.id.type_seller);
        this.renter = root.findViewById(R.id.type_renter);
        this.landlord = root.findViewById(R.id.type_landlord);
        this.other = root.findViewById(R.id.type_other);
        this.none = root.findViewById(R.id.type_none);
        this.changedHint = root.findViewById(R.id.type_changed_hint);
        this.doneButton = root.findViewById(R.id.lead_type_done);
    }

    public static LeadTypeBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the inflated root is added to parent right away. With false,
        // parent only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.lead_type_bottom_sheet, parent, attachToParent);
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
        // With no variables to bind, false tells the caller the id is not used by this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
