/*
 * Holds typed references to the contact info sheet's views. inflate builds the layout and passes
 * its root to bind, which finds the header, both contact rows, the two all-agents rows and the
 * save button by id; all six are required. The references are final and set once, and getRoot
 * returns the LinearLayout the sheet is built on.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassMaterialButton;
import com.cydevex.designsystem.library.components.HeaderComponent;
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem;
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem;

/**
 * View binding for R.layout.contact_info_bottom_sheet: the contact info sheet's header, its two
 * contact rows, the e-mail-all and message-all rows and the save-contact button.
 */
public final class ContactInfoBottomSheetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final HeaderComponent header;
    public final DoubleLineListItem contactItem;
    public final DoubleLineListItem secondContactItem;
    public final SingleLineListItem emailAllAgentsItem;
    public final SingleLineListItem messageAllAgentsItem;
    public final CompassMaterialButton saveButton;

    private ContactInfoBottomSheetBinding(LinearLayout rootView, HeaderComponent header, DoubleLineListItem contactItem,
            DoubleLineListItem secondContactItem, SingleLineListItem emailAllAgentsItem,
            SingleLineListItem messageAllAgentsItem, CompassMaterialButton saveButton) {
        this.rootView = rootView;
        this.header = header;
        this.contactItem = contactItem;
        this.secondContactItem = secondContactItem;
        this.emailAllAgentsItem = emailAllAgentsItem;
        this.messageAllAgentsItem = messageAllAgentsItem;
        this.saveButton = saveButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached and adds afterwards, so inflate returns the sheet's root rather than
     * parent while the root still takes parent's layout params; parent must be non-null whenever
     * attachToParent is true.
     */
    public static ContactInfoBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.contact_info_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContactInfoBottomSheetBinding bind(View rootView) {
        // findChildViewById searches rootView's descendants for each id; a view that is absent
        // comes back null and is caught by the check below.
        HeaderComponent header = ViewBindings.findChildViewById(rootView, R.id.header);
        DoubleLineListItem contactItem = ViewBindings.findChildViewById(rootView, R.id.contact_item);
        DoubleLineListItem secondContactItem = ViewBindings.findChildViewById(rootView, R.id.second_contact_item);
        SingleLineListItem emailAllAgentsItem = ViewBindings.findChildViewById(rootView, R.id.email_all_agents_item);
        SingleLineListItem messageAllAgentsItem = ViewBindings.findChildViewById(rootView, R.id.message_all_agents_item);
        CompassMaterialButton saveButton = ViewBindings.findChildViewById(rootView, R.id.save_button);
        // A single missing view makes the whole binding fail with a NullPointerException naming
        // the layout, so a layout change that drops or renames any of these six ids breaks every
        // caller of bind.
        if (header == null || contactItem == null || secondContactItem == null || emailAllAgentsItem == null
                || messageAllAgentsItem == null || saveButton == null) {
            throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(R.layout.contact_info_bottom_sheet));
        }
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new ContactInfoBottomSheetBinding((LinearLayout) rootView, header, contactItem, secondContactItem,
                emailAllAgentsItem, messageAllAgentsItem, saveButton);
    }
}
