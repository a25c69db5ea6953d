package unnamed

import apiv3.gen.notification.notifications.DeliveryChannel

/** The channel with the wire [code], or null for none or an unknown one. */
fun DeliveryChannel.Companion.fromCode(code: Int?): DeliveryChannel? =
    code?.let { DeliveryChannel.Lookup.codeMap[it] }
