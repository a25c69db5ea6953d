package unnamed

/**
 * One row of a conversation's thread: viewType 0 a message from the contact, 1 one of the agent's,
 * 3 the empty row at the top. status is the stored message status (-2 sending, -1 failed).
 */
class ConversationMessageItem(
    val viewType: Int,
    val text: String?,
    var isSelected: Boolean = false,
    val messageId: String? = null,
    val status: Int? = null
)
