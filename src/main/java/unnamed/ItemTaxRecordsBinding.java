/*
 * Abstract data-binding base for the tax records item. It keeps the item's views in public final
 * fields and the bound AgentDetails in mAgentDetails, which a concrete subclass sets through
 * setAgentDetails. Instances come from the static inflate and bind methods, which go through data
 * binding with the default component unless a caller passes one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassTextView;
import com.cydevex.designsystem.library.components.listitem.TwoColKeyValueListItem;

/**
 * Data binding class for R.layout.item_tax_records, with one field per view with an id.
 */
public abstract class ItemTaxRecordsBinding extends ViewDataBinding {
    public final TwoColKeyValueListItem staffValueItem;
    public final TwoColKeyValueListItem taxIdItem;
    public final TwoColKeyValueListItem taxIdLabelItem;
    public final CompassTextView taxRecord;
    public final CompassTextView preferredServicesText;
    public final TwoColKeyValueListItem taxRegionItem;
    /**
     * Holds the details last passed to setAgentDetails by the concrete subclass.
     */
    protected AgentDetails mAgentDetails;

    protected ItemTaxRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount, TwoColKeyValueListItem staffValueItem, TwoColKeyValueListItem taxIdItem, TwoColKeyValueListItem taxIdLabelItem, CompassTextView taxRecord, CompassTextView preferredServicesText, TwoColKeyValueListItem taxRegionItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.staffValueItem = staffValueItem;
        this.taxIdItem = taxIdItem;
        this.taxIdLabelItem = taxIdLabelItem;
        this.taxRecord = taxRecord;
        this.preferredServicesText = preferredServicesText;
        this.taxRegionItem = taxRegionItem;
    }

    public abstract void setAgentDetails(AgentDetails agentDetails);

    public static ItemTaxRecordsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTaxRecordsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id selects the binding class, and inflateInternal both inflates
        // item_tax_records and binds it.
        return ViewDataBinding.<ItemTaxRecordsBinding>inflateInternal(inflater, R.layout.item_tax_records, root, attachToRoot, component);
    }

    public static ItemTaxRecordsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTaxRecordsBinding bind(View view, Object component) {
        // The view must be the root of an item_tax_records layout, because the cast relies on the
        // binding that data binding finds for that layout id.
        return (ItemTaxRecordsBinding) ViewDataBinding.bind(component, view, R.layout.item_tax_records);
    }
}
