/*
 * Data binding that fills a tax record list item from an AgentDetails object. Setting the variable
 * or invalidating marks dirty flags under the object lock and requests a rebind. executeBindings
 * later reads and clears those flags, pulls nine strings from the details and pushes them into
 * four key-value items and one text view. A null details object binds null to every view.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cydevex.designsystem.library.components.CompassTextView;
import com.cydevex.designsystem.library.components.listitem.TwoColKeyValueListItem;

/**
 * Binds one AgentDetails variable to five views. Dirty bit 1 means the variable changed, and bit 2
 * means invalidateAll() requested a full rebind. executeBindings() runs its bindings when either bit is set (mask 3).
 */
public class TaxRecordBinding extends ItemTaxRecordsBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the tax_record view id to slot 6 of the bindings array, which is passed to the
     * superclass as a CompassTextView.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final LinearLayout rootLayout;

    static {
        viewsWithIds.put(com.cydevex.compass.R.id.tax_record, 6);
    }

    public TaxRecordBinding(DataBindingComponent component, View root) {
        // Seven slots: slot 0 is the root LinearLayout, and slots 1 to 6 are handed to the
        // superclass constructor.
        this(component, root, mapBindings(component, root, 7, includedLayouts, viewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is replaced. executeBindings() still rebinds because
            // its mask covers bit 2.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object current, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // 30 is the only variable id accepted; any other id returns false and leaves the binding
        // unchanged.
        if (30 != variableId) {
            return false;
        }
        setAgentDetails((AgentDetails) value);
        return true;
    }

    @Override
    public void setAgentDetails(AgentDetails agentDetails) {
        this.mAgentDetails = agentDetails;
        synchronized (this) {
            // Held under the same lock executeBindings() uses to read and clear the flags.
            this.mDirtyFlags |= 1;
        }
        // Notifies property 30 listeners before scheduling the rebind.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        String agentDetailsTaxId;
        String agentDetailsTaxIdLabel;
        String agentDetailsStaffLabel;
        String agentDetailsStaff;
        String agentDetailsTaxRegion;
        String agentDetailsTaxIdValue;
        String agentDetailsStaffValue;
        String agentDetailsPreferredServicesValue;
        // Initialized here only because the null branch below leaves it unassigned.
        String agentDetailsStaffSecondaryValue = null;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AgentDetails taxRecord = this.mAgentDetails;
        // Keeps bits 1 and 2. Example: after setAgentDetails on a bound item, flags 1 give 1 & 3 =
        // 1, so the views rebind; flags 0 give 0 and the views are left untouched.
        long dirtyFlags = j & 3;
        // When dirty with null details, the setters below still run with all nulls, which clears
        // the views.
        if (dirtyFlags == 0 || taxRecord == null) {
            agentDetailsTaxId = null;
            agentDetailsTaxIdLabel = null;
            agentDetailsStaffLabel = null;
            agentDetailsStaff = null;
            agentDetailsTaxRegion = null;
            agentDetailsTaxIdValue = null;
            agentDetailsStaffValue = null;
            agentDetailsPreferredServicesValue = null;
        } else {
            agentDetailsTaxId = taxRecord.getTaxId();
            agentDetailsTaxIdLabel = taxRecord.getTaxIdLabel();
            agentDetailsStaffLabel = taxRecord.getStaffLabel();
            agentDetailsStaff = taxRecord.getStaff();
            agentDetailsTaxRegion = taxRecord.getTaxRegion();
            agentDetailsTaxIdValue = taxRecord.getTaxIdValue();
            agentDetailsStaffValue = taxRecord.getStaffValue();
            agentDetailsPreferredServicesValue = taxRecord.getPreferredServicesValue();
            agentDetailsStaffSecondaryValue = taxRecord.getStaffSecondaryValue();
        }
        if (dirtyFlags != 0) {
            // Each key-value item receives two strings in the order shown and null as its third
            // argument; taxIdItem pairs taxId with staff, and taxRegionItem pairs taxRegion with
            // taxIdValue.
            BindingAdapters.setKeyValues(this.taxIdItem, agentDetailsTaxId, agentDetailsStaff, null);
            BindingAdapters.setKeyValues(this.taxIdLabelItem, agentDetailsTaxIdLabel, agentDetailsStaffLabel, null);
            BindingAdapters.setKeyValues(this.taxRegionItem, agentDetailsTaxRegion, agentDetailsTaxIdValue, null);
            TextViewBindingAdapter.setText(this.preferredServicesText, agentDetailsPreferredServicesValue);
            BindingAdapters.setKeyValues(this.staffValueItem, agentDetailsStaffValue, agentDetailsStaffSecondaryValue, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the constructor's -1 before invalidateAll
            // runs.
            return this.mDirtyFlags != 0;
        }
    }

    public TaxRecordBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Bindings slots are cast to the view types the superclass expects, taken in the order 3,
        // 2, 5, 6, 1, 4.
        super(component, root, 0, (TwoColKeyValueListItem) bindings[3], (TwoColKeyValueListItem) bindings[2], (TwoColKeyValueListItem) bindings[5], (CompassTextView) bindings[6], (CompassTextView) bindings[1], (TwoColKeyValueListItem) bindings[4]);
        // -1 sets every bit until invalidateAll() below replaces the flags with 2.
        this.mDirtyFlags = -1;
        // Tags are cleared once mapBindings has located the views, so they no longer hold binding
        // markers.
        this.taxIdItem.setTag(null);
        this.taxIdLabelItem.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.taxRegionItem.setTag(null);
        this.preferredServicesText.setTag(null);
        this.staffValueItem.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first rebind; the views show nothing until executeBindings runs.
        invalidateAll();
    }
}
