/*
 * Declares what a chat screen's presenter must offer: building chats, messages and attachments,
 * sending, filtering and clearing messages, removing a chat, handling intents and activity
 * results, start and destroy hooks, and showing or hiding a loading state.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

public interface ChatPresenterContract extends BasePresenter {
    com.instabug.chat.model.a buildAttachmentMessage(Uri uri, String str);

    com.instabug.chat.model.k createChat(String str, String str2);

    com.instabug.chat.model.k createChatMessage(String str, com.instabug.chat.model.a attachment);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void addAttachment(com.instabug.chat.model.a attachment);

    void handleIntent(Intent intent);

    void onStart();

    void sendMessage(com.instabug.chat.model.k chatMessage);

    void onDestroy();

    void removeChat(String str);

    void clearMessages();

    List filterMessages(List list);

    com.instabug.chat.model.d getChatSession();

    void hideLoading();

    void showLoading();
}
