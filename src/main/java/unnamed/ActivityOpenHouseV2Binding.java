/*
 * Looks up the open house screen's twelve views by id: the toolbar, the listing card, the host,
 * contact, link and notes sections (each a layout plus its content view), and the two sticky
 * action buttons. The caller can inflate it detached or attached to a parent, and in both cases
 * the binding is built on the layout's own root. Nothing is bound, so all binding hooks are empty.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.cydevex.designsystem.library.components.StickyButton;
import com.cydevex.designsystem.library.components.listingcard.ListingCard;
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem;

/**
 * Binding for R.layout.activity_open_house_v2: the open house screen's toolbar, listing card,
 * host, contact, link and notes sections, and its calendar and livestream buttons. The layout
 * binds no variables.
 */
public class ActivityOpenHouseV2Binding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final ListingCard listingCard;
    public final LinearLayout hostLayout;
    public final DoubleLineListItem hostItem;
    public final LinearLayout contactLayout;
    public final DoubleLineListItem contactItem;
    public final LinearLayout urlLayout;
    public final TextView urlText;
    public final LinearLayout notesLayout;
    public final TextView notesText;
    public final StickyButton livestreamButton;
    public final StickyButton calendarButton;

    public ActivityOpenHouseV2Binding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.listingCard = root.findViewById(R.id.listing_card);
        this.hostLayout = root.findViewById(R.id.host_layout);
        this.hostItem = root.findViewById(R.id.host_item);
        this.contactLayout = root.findViewById(R.id.contact_layout);
        this.contactItem = root.findViewById(R.id.contact_item);
        this.urlLayout = root.findViewById(R.id.url_layout);
        this.urlText = root.findViewById(R.id.url_text);
        this.notesLayout = root.findViewById(R.id.notes_layout);
        this.notesText = root.findViewById(R.id.notes_text);
        this.livestreamButton = root.findViewById(R.id.livestream_button);
        this.calendarButton = root.findViewById(R.id.calendar_button);
    }

    public static ActivityOpenHouseV2Binding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the root takes no
        // layout params from the XML.
        return inflate(inflater, null, false);
    }

    public static ActivityOpenHouseV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because the child lookup below
        // reads it. When attachToParent is false, a given parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_open_house_v2, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        // Example: a parent holding two children before the call holds three after it, and index
        // 2, the new root, is the view the fields are looked up under.
        return new ActivityOpenHouseV2Binding(null, root);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
