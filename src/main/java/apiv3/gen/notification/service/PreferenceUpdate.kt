package apiv3.gen.notification.service

import apiv3.Model
import apiv3.gen.common.application.ResourceType
import apiv3.gen.notification.delivery.DeliverableType
import apiv3.gen.notification.notifications.DeliveryChannel
import apiv3.gen.notification.preference.NotificationFrequency
import apiv3.gen.notification.preference.TimePreferences
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field defaults to null, so an update may name only some settings; absent keys decode as
 * null. The enums travel by their values, as in NotificationPreference.
 */
@Serializable @kotlinx.serialization.ExperimentalSerializationApi
public class PreferenceUpdate (

@Serializable(with = DeliveryChannel.Lookup.Serializer::class)
public  var channel: DeliveryChannel? = null,
@Serializable(with = NotificationFrequency.Lookup.Serializer::class)
public  var frequency: NotificationFrequency? = null,
public  var resourceId: String? = null,
@Serializable(with = ResourceType.Companion.Serializer::class)
public  var resourceType: ResourceType? = null,
public  var timePreferences: TimePreferences? = null,
@Serializable(with = DeliverableType.CodeLookup.Serializer::class)
public  var type: DeliverableType? = null,
public  var userId: String? = null

): Model<PreferenceUpdate>(PreferenceUpdate.serializer()), JavaIoSerializable {
    /**
     * The declared companion holds the generated serializer() and lets other files add extension
     * members to it.
     */
    public companion object
}
