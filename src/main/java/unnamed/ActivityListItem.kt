package unnamed

import apiv3.gen.contacts.api.contact.InteractionType
import apiv3.gen.feed.models.Noun
import apiv3.gen.feed.models.Verb

/**
 * One row of a contact's activity timeline (AboutContactActivityFragment, ActivityAdapter): either
 * a date header (spacer 1, dateTitle) or an activity: who did it, its id, the time it happened,
 * its title with the names in bold, the contact's avatar, the contact's tasks summary, the kind of
 * interaction and its text (an e-mail's subject, another interaction's body).
 */
class ActivityListItem(
    val actorId: String? = null,
    private val activityId: String? = null,
    val time: String? = null,
    val title: CharSequence? = null,
    val avatarUrl: String? = null,
    val tasksState: String? = null,
    val interactionType: InteractionType? = null,
    val body: String? = null,
    val activityCreatedAt: Long? = null,
    val editable: Boolean? = null,
    val verb: Verb? = null,
    val noun: Noun? = null,
    val actor: String? = null,
    val dateTitle: String? = null,
    private val spacer: Int = 0,
) {
    fun getActivityId(): String? = activityId

    /** When the activity happened, in milliseconds; null for a date header. */
    fun getCreatedAt(): Long? = activityCreatedAt

    /** 1 for a date header, 0 for an activity. */
    fun getSpacer(): Int = spacer
}
