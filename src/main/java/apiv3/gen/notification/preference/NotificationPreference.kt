/*
 * frequency and resourceType go through the integer serializers of NotificationFrequency and
 * ResourceType, which read an unrecognised integer as null; channel and type use the named
 * serializers of their own enums. The JSON key for userID is userId. Written through toJson,
 * fields still at their null default are omitted.
 */
package apiv3.gen.notification.preference

import apiv3.Model
import apiv3.gen.common.application.ResourceType
import apiv3.gen.notification.delivery.DeliverableType
import apiv3.gen.notification.notifications.DeliveryChannel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * A user's notification setting for one delivery channel and deliverable type.
 */
@Serializable
class NotificationPreference(
    @Serializable(with = DeliveryChannel.Lookup.Serializer::class)
    var channel: DeliveryChannel? = null,
    @Serializable(with = NotificationFrequency.Lookup.Serializer::class)
    var frequency: NotificationFrequency? = null,
    var resourceId: String? = null,
    @Serializable(with = ResourceType.Companion.Serializer::class)
    var resourceType: ResourceType? = null,
    @Serializable(with = DeliverableType.CodeLookup.Serializer::class)
    var type: DeliverableType? = null,
    @SerialName("userId")
    var userID: String? = null,
) : Model<NotificationPreference>(serializer()), JavaIoSerializable {
    companion object
}
