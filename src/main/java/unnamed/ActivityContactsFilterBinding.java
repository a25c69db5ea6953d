/*
 * Collects the filter screen's views from an already inflated root with one findViewById each, in
 * the constructor. The public field names differ from their ids; for example
 * contact_filter_contacts becomes contactsRow. A missing id leaves its field null. The fields are
 * typed by the layout, so a view of another type under one of these ids throws ClassCastException
 * when its field is assigned. Nothing is data-bound, so every override is a no-op that reports no
 * pending work.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.compass.views.contacts.ContactFilterItemView;
import com.cydevex.designsystem.library.components.CompassToolbar;

/**
 * Binding for R.layout.activity_contacts_filter: the contacts filter screen's rows (contacts,
 * organization, tags, groups, source), the containers of its three date ranges and the apply
 * button. The layout binds no variables.
 */
public class ActivityContactsFilterBinding extends ViewDataBinding {
    public final CompassToolbar contactFilterToolBar;
    public final ContactFilterItemView contactsRow;
    public final View contactsDivider;
    public final ContactFilterItemView organizationRow;
    public final ContactFilterItemView tagsRow;
    public final ContactFilterItemView groupsRow;
    public final ContactFilterItemView sourceRow;
    public final LinearLayout lastActiveContainer;
    public final LinearLayout lastContactedContainer;
    public final LinearLayout dateAddedContainer;
    public final Button applyButton;

    public ActivityContactsFilterBinding(Object bindingComponent, View root) {
        // Zero observable fields are registered, which is why onFieldChange can always return
        // false.
        super(bindingComponent, root, 0);
        this.contactFilterToolBar = root.findViewById(R.id.contact_filter_tool_bar);
        this.contactsRow = root.findViewById(R.id.contact_filter_contacts);
        this.contactsDivider = root.findViewById(R.id.contact_filter_contacts_divider);
        this.organizationRow = root.findViewById(R.id.contact_filter_organization);
        this.tagsRow = root.findViewById(R.id.contact_filter_tags);
        this.groupsRow = root.findViewById(R.id.contact_filter_groups);
        this.sourceRow = root.findViewById(R.id.contact_filter_source);
        // The three date-range containers are LinearLayouts; their children come from the layout
        // or from callers, and this binding never touches them.
        this.lastActiveContainer = root.findViewById(R.id.contact_filter_last_active);
        this.lastContactedContainer = root.findViewById(R.id.contact_filter_last_contacted);
        this.dateAddedContainer = root.findViewById(R.id.contact_filter_date_added);
        // Assigned last; the order of the lookups does not matter, since each one searches the
        // whole tree under root independently.
        this.applyButton = root.findViewById(R.id.contact_filter_apply);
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
        // Any variable id is refused, because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
