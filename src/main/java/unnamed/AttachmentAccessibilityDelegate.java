/*
 * An accessibility delegate for an attachment item. When node info is built, it sets the given
 * text as the content description and clears the role description. It also adds a label for the
 * click action and installs a focus listener that hides the soft keyboard through the host
 * fragment's activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.instabug.bug.R;

public class AttachmentAccessibilityDelegate extends AccessibilityDelegateBase {

    public final FragmentHost fragment;

    public final String str;
    public final AttachmentViewHolder holder;

    public AttachmentAccessibilityDelegate(FragmentHost bugReportingFragment, String str, AttachmentViewHolder ibgAttachmentViewHolder) {
        this.fragment = bugReportingFragment;
        this.str = str;
        this.holder = ibgAttachmentViewHolder;
    }

    private void onFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            KeyboardUtils.hide((Activity) FragmentHost.getHostActivity(fragment));
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        accessibilityNodeInfoCompat.setContentDescription(str);
        accessibilityNodeInfoCompat.setRoleDescription("");
        // The listener is set again on each node-info initialization, which replaces any earlier
        // focus listener on the view.
        view.setOnFocusChangeListener((focusedView, focused) -> onFocusChanged(focusedView, focused));
        // Action id 16 is the standard click action; only its spoken label is customised, using a
        // localized string.
        accessibilityNodeInfoCompat.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(16, fragment.getLocalizedString(R.string.ibg_bug_report_attachment_edit_content_description, holder.itemView.getContext())));
    }
}
