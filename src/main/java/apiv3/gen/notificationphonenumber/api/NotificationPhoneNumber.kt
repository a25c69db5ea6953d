/*
 * Serializable record for a notification phone number, holding its assignee, forwarding settings,
 * vendor and product links, status and audit fields, with the assignee type read and written as an
 * integer code.
 */
package apiv3.gen.notificationphonenumber.api

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class NotificationPhoneNumber: Model<NotificationPhoneNumber>(serializer()), JavaIoSerializable  {
    /**
     * SerialName keeps the wire key assigneeId while the property is spelled assigneeID; the
     * vendor and product IDs below follow the same pattern.
     */
    @SerialName("assigneeId")
    var assigneeID: String? = null
    /**
     * Encoded as the enum's integer code instead of its name, so an unknown code decodes to null.
     */
    @Serializable(with = PhoneNumberAssigneeType.Lookup.AssigneeTypeSerializer::class)
    var assigneeType: PhoneNumberAssigneeType? = null
    var createdAt: Long? = null
    var createdBy: String? = null
    var deletedAt: Long? = null
    var forwardingDestinationNumber: String? = null
    var forwardingEnabled: Boolean? = null
    var id: String? = null
    var phoneNumber: String? = null
    @SerialName("phoneNumberVendorId")
    var phoneNumberVendorID: String? = null
    @SerialName("productId")
    var productID: ProductId? = null
    var status: Status? = null
    var updatedAt: Long? = null
    var updatedBy: String? = null

    companion object
}
