/*
 * Finds the latest-message TextView of a conversation row once in the constructor, then binds
 * message text to it, bolding the text while the conversation has unread messages.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class ConversationViewHolder {
   public final TextView latestMessageView;

   public ConversationViewHolder(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      View messageView = view.findViewById(ConversationResourceIds.conversation_latest_message);
      Intrinsics.checkNotNullExpressionValue(messageView, "view.findViewById(R.id.z\u2026versation_latest_message)");
      this.latestMessageView = (TextView) messageView;
   }

   public final void bind(String lastMessage, int unreadCount) {
      Intrinsics.checkNotNullParameter(lastMessage, "lastMessage");
      // Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL, so any positive count bolds the text.
      // Resetting to normal for zero or below clears bold left over from an earlier bind.
      if (unreadCount > 0) {
         this.latestMessageView.setTypeface(null, 1);
      } else {
         this.latestMessageView.setTypeface(null, 0);
      }

      this.latestMessageView.setText(lastMessage);
   }
}
