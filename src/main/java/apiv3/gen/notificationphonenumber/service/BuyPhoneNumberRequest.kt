/*
 * Carries the inputs for buying a phone number as a serializable Model built on its generated
 * serializer. productId travels as its integer code through ProductId's serializer, and
 * assigneeType goes through its own named serializer.
 */
package apiv3.gen.notificationphonenumber.service

import apiv3.Model
import apiv3.gen.notificationphonenumber.api.PhoneNumberAssigneeType
import apiv3.gen.notificationphonenumber.api.ProductId
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property defaults to null, so an instance can start empty and be filled field by field.
 */
@Serializable
class BuyPhoneNumberRequest(
    var appVersion: String? = null,
    var assigneeId: String? = null,
    @Serializable(with = PhoneNumberAssigneeType.Lookup.AssigneeTypeSerializer::class)
    var assigneeType: PhoneNumberAssigneeType? = null,
    var isMobileApp: Boolean? = null,
    var phoneNumber: String? = null,
    @Serializable(with = ProductId.ValueLookup.Serializer::class)
    var productId: ProductId? = null,
    var roles: List<Role>? = null,
    var userEmail: String? = null,
    var userId: String? = null,
): Model<BuyPhoneNumberRequest>(BuyPhoneNumberRequest.serializer()), JavaIoSerializable {
    companion object
}
