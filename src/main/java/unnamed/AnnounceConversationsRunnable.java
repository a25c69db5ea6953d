/*
 * Announces, for accessibility, the text the static z2 call returns for a string resource, on the
 * held object's root view; does nothing while getView() returns null.
 */
package unnamed;

import com.instabug.chat.R;

public class AnnounceConversationsRunnable implements Runnable {
   public final com.instabug.chat.ui.chats.h chatsFragment;

   public AnnounceConversationsRunnable(com.instabug.chat.ui.chats.h chatsFragment) {
      this.chatsFragment = chatsFragment;
   }

   @Override
   public void run() {
      if(this.chatsFragment.getView() != null) {
         this.chatsFragment.getView().announceForAccessibility(com.instabug.chat.ui.chats.h.z2(this.chatsFragment, R.string.ibg_chats_conversations_screen_content_description));
      }

   }
}
