/*
 * Extends the base presenter with calls to clear, read text, set a chat id and set a message.
 */
package unnamed;

public interface InstabugChatPresenter extends BasePresenter {
    void clear();

    String getText();

    com.instabug.chat.model.a getChat();

    void setChatId(String chatId);

    void setMessage(String text, com.instabug.chat.model.a message);
}
