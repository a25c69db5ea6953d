/*
 * Holds typed references to the contact-agent bottom sheet's views. inflate builds the layout and
 * hands its root to bind, which looks up the header and the four action rows by id and fails if
 * any of them is missing. Callers reach the views through the final fields, which are set once,
 * and reach the root through getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassTextView;
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem;

/**
 * View binding for R.layout.contact_agent_bottom_sheet: the contact-agent sheet's header (its
 * close control) and its call, text, e-mail and save/view-contact rows.
 */
public final class ContactAgentBottomSheetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CompassTextView header;
    public final DoubleLineListItem callRow;
    public final DoubleLineListItem textRow;
    public final DoubleLineListItem emailRow;
    public final DoubleLineListItem contactRow;

    private ContactAgentBottomSheetBinding(LinearLayout rootView, CompassTextView header, DoubleLineListItem callRow,
            DoubleLineListItem textRow, DoubleLineListItem emailRow, DoubleLineListItem contactRow) {
        this.rootView = rootView;
        this.header = header;
        this.callRow = callRow;
        this.textRow = textRow;
        this.emailRow = emailRow;
        this.contactRow = contactRow;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container, and the caller
     * attaches it later.
     */
    public static ContactAgentBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContactAgentBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding afterwards makes inflate return the layout's own
        // root rather than parent, so bind searches the sheet and not the container; parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.contact_agent_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContactAgentBottomSheetBinding bind(View rootView) {
        int id = R.id.header;
        CompassTextView header = ViewBindings.findChildViewById(rootView, id);
        DoubleLineListItem callRow = ViewBindings.findChildViewById(rootView, R.id.call_row);
        DoubleLineListItem textRow = ViewBindings.findChildViewById(rootView, R.id.text_row);
        DoubleLineListItem emailRow = ViewBindings.findChildViewById(rootView, R.id.email_row);
        DoubleLineListItem contactRow = ViewBindings.findChildViewById(rootView, R.id.contact_row);
        // All five views are required: any missing id throws a NullPointerException naming the
        // layout, and the cast below throws if the root is not a LinearLayout.
        if (header == null || callRow == null || textRow == null || emailRow == null || contactRow == null) {
            throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(R.layout.contact_agent_bottom_sheet));
        }
        return new ContactAgentBottomSheetBinding((LinearLayout) rootView, header, callRow, textRow, emailRow, contactRow);
    }
}
