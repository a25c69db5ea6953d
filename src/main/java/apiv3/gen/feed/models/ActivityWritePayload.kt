/*
 * Describes a serializable payload for an activity write that optionally carries one contact
 * interaction; the field defaults to null when omitted.
 */
package apiv3.gen.feed.models

import apiv3.Model
import apiv3.gen.contacts.api.contact.Interaction
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
data class ActivityWritePayload(
    /**
     * ActivityWritePayload.contactInteraction
     * An interaction for a contact.
     * @type Interaction
     */
    var contactInteraction: Interaction? = null

    ) : Model<ActivityWritePayload>(serializer()), JavaIoSerializable
