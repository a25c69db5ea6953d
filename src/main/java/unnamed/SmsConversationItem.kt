package unnamed

/** One row of the conversation list: the contact's name and avatar, the last message and its time. */
class SmsConversationItem(
    val conversationId: String,
    val userName: String,
    val avatarInitials: String,
    val avatarUrl: String?,
    val lastMessage: String?,
    val lastMessageTimestamp: Long?,
    val unreadCount: Int?,
    val groupsName: String?
)
