/*
 * Holds the views of a single-rooted data binding layout and wraps its included tax record layout
 * in a nested binding of its own. This layout has nothing to bind itself, so executing, checking
 * and invalidating bindings are all passed on to that nested binding, and the include's pending
 * work runs whenever this binding's does.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CardHeader;
import com.cydevex.designsystem.library.components.CompassMaterialButton;
import com.cydevex.designsystem.library.components.CompassTextView;
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem;
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem;

/**
 * Binding of view_public_record, which PublicRecordView inflates into itself: the card's header,
 * the no-information line, home facts, owners, the included tax record (item_tax_records) and the
 * view-all button. The layout binds no variables.
 */
public class ViewPublicRecordBinding extends ViewDataBinding {
    public final CardHeader publicRecordTitle;
    public final CompassTextView noInfoAvailable;
    public final DoubleLineListItem homeFacts;
    public final SingleLineListItem owners;
    public final ItemTaxRecordsBinding taxRecordSection;
    public final CompassMaterialButton viewAllPublicRecord;

    /**
     * findViewById searches root and its descendants, so every field is found from the one
     * inflated root; an id absent from the layout leaves its field null.
     */
    public ViewPublicRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.publicRecordTitle = root.findViewById(R.id.public_record_title);
        this.noInfoAvailable = root.findViewById(R.id.no_info_available);
        this.homeFacts = root.findViewById(R.id.home_facts);
        this.owners = root.findViewById(R.id.owners);
        // The include's root view is found by its id and handed to ItemTaxRecordsBinding.bind
        // together with this binding's component, so both bindings use the same one.
        this.taxRecordSection = ItemTaxRecordsBinding.bind(root.findViewById(R.id.tax_record_section), bindingComponent);
        this.viewAllPublicRecord = root.findViewById(R.id.view_all_public_record);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
        // Runs the nested tax record binding as part of this binding's execution.
        ViewDataBinding.executeBindingsOn(taxRecordSection);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work can only come from the include, so its answer is this binding's answer.
        return taxRecordSection.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        taxRecordSection.invalidateAll();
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
