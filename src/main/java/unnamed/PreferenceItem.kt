package unnamed

import apiv3.gen.common.application.ResourceType
import apiv3.gen.notification.delivery.DeliverableType
import apiv3.gen.notification.preference.NotificationFrequency

/** One notification setting shown for a delivery channel: what it is about and how often it is sent. */
class PreferenceItem(
    val type: DeliverableType?,
    var preference: NotificationFrequency?,
    val resourceType: ResourceType?
)
