/*
 * Gives the lead info screen typed references to its toolbar, lead type row, buyer, renter and
 * none views, and its done button, all found once by id under the inflated root. A
 * LeadInfoViewModel can arrive through setViewModel or through setVariable with the viewModel id,
 * and both paths install the done button's listener. No expressions are bound, so the rebind hooks
 * have no work.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cydevex.compass.R;
import com.cydevex.compass.qualifiedLeads.viewModels.LeadInfoViewModel;
import com.cydevex.compass.qualifiedLeads.views.BuyerView;
import com.cydevex.compass.qualifiedLeads.views.RenterView;
import com.cydevex.designsystem.library.components.CompassToolbar;
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem;

/**
 * Binding for R.layout.activity_lead_info: the lead info screen, inflated by the class itself
 * (the layout is no data binding layout). Done runs the saveLeadInfo() of its viewModel.
 */
public class ActivityLeadInfoBinding extends ViewDataBinding {
    public final CompassToolbar toolbar;
    public final SingleLineListItem leadType;
    public final BuyerView buyerView;
    public final RenterView renterView;
    public final TextView noneView;
    public final Button doneButton;
    private LeadInfoViewModel mViewModel;

    /**
     * findViewById searches the whole tree under root, so these views may sit at any depth.
     */
    public ActivityLeadInfoBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.leadType = root.findViewById(R.id.lead_type);
        this.buyerView = root.findViewById(R.id.buyer_view);
        this.renterView = root.findViewById(R.id.renter_view);
        this.noneView = root.findViewById(R.id.none_view);
        this.doneButton = root.findViewById(R.id.done_button);
    }

    public LeadInfoViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(LeadInfoViewModel viewModel) {
        mViewModel = viewModel;
        // Each call replaces the button's listener, so only the most recently set model receives
        // saves.
        doneButton.setOnClickListener(v -> viewModel.saveLeadInfo());
    }

    public static ActivityLeadInfoBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into layout params
        // until the caller attaches the root.
        return new ActivityLeadInfoBinding(null, inflater.inflate(R.layout.activity_lead_info, null, false));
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
        // Any other id returns false, which tells the caller this layout has no such variable. A
        // value that is not a LeadInfoViewModel fails the cast.
        if (variableId != com.cydevex.compass.BR.viewModel) return false;
        setViewModel((LeadInfoViewModel) value);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
