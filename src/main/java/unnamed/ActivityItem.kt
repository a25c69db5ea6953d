package unnamed

import apiv3.gen.contacts.api.contact.InteractionType

/**
 * The activity a timeline row's menu acts on (AboutContactActionListener.onActivityMenuClicked):
 * its id, kind of interaction, when it happened (milliseconds) and its notes.
 */
class ActivityItem(
    val id: String?,
    val interactionType: InteractionType?,
    val date: Long,
    val notes: String?,
)
