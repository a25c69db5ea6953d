/*
 * Describes one interaction record for kotlinx serialization, with every field nullable and null
 * by default; only body, id, participants, timestamp and type are var, so only they can change
 * after construction.
 */
package apiv3.gen.contacts.api.contact

import apiv3.Model
import kotlinx.serialization.Serializable as Serializable2
import utils.JavaIoSerializable

@Serializable2 class Interaction(
        var body: String? = null,
        val createdAt: Long? = null,
        val editable: Boolean? = null,
        var id: String? = null,
        val initiatedByContact: Boolean? = null,
        val participantCount: Int? = null,
        var participants: List<InteractionParticipant>? = null,
        val personId: String? = null,
        val subject: String? = null,
        val subtype: String? = null,
        val threadId: String? = null,
        var timestamp: Long? = null,
        @Serializable2(with = InteractionType.Lookup.Serializer::class)
        var type: InteractionType? = null,
        val updatedAt: Long? = null
) : Model<Interaction>(serializer()), JavaIoSerializable {
    companion object
}
