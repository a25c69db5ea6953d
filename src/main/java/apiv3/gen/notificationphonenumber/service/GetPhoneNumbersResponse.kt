/*
 * Holds the result of a phone number listing: an optional list of notification numbers and a
 * response status. Both start as null, and the generated serializer is passed to Model.
 */
package apiv3.gen.notificationphonenumber.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.notificationphonenumber.api.NotificationPhoneNumber
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetPhoneNumbersResponse(

    var phoneNumbers: List<NotificationPhoneNumber>? = null,

    var status: ResponseStatus? = null,

    ) :
        Model<GetPhoneNumbersResponse>(serializer()),
        JavaIoSerializable {
    companion object;
}
