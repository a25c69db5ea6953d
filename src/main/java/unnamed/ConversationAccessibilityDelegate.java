/*
 * Builds a localized description string for one conversation row and hands it to the accessibility
 * node info. The delegate is created for a fixed adapter position and host view, and the item is
 * looked up only when the node is initialized.
 */
package unnamed;

import android.view.View;

import com.instabug.chat.R;

public class ConversationAccessibilityDelegate extends AccessibilityDelegateBase {
    public final ConversationAdapter adapter;
    public final int position;
    public final View hostView;

    public ConversationAccessibilityDelegate(ConversationAdapter adapter, int position, View view) {
        this.adapter = adapter;
        this.position = position;
        this.hostView = view;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        // If the item at this position has a sender name, that name is inserted into the with-name
        // template through String.format. Otherwise the plain conversation string is used. The
        // host view's context is used to resolve both strings.
        accessibilityNodeInfoCompat.h0(this.adapter.getItem(this.position).getSenderName() != null ? String.format(this.adapter.getLocalizedString(R.string.ibg_chat_conversation_with_name_content_description, this.hostView.getContext()), this.adapter.getItem(this.position).getSenderName()) : this.adapter.getLocalizedString(R.string.ibg_chat_conversation_content_description, this.hostView.getContext()));
    }
}
