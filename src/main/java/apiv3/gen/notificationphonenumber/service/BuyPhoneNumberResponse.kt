/*
 * Holds the result of a phone number purchase: the returned number and a response status. Both are
 * nullable and serialized through the generated serializer given to Model.
 */
package apiv3.gen.notificationphonenumber.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.notificationphonenumber.api.NotificationPhoneNumber
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class BuyPhoneNumberResponse(
    var phoneNumber: NotificationPhoneNumber? = null,
    var status: ResponseStatus? = null,
): Model<BuyPhoneNumberResponse>(BuyPhoneNumberResponse.serializer()), JavaIoSerializable {
    companion object
}
