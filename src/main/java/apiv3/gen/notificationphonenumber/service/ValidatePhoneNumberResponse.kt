/*
 * Validation answer holding a nullable validity flag, the notification phone number concerned and
 * a response status. All three start as null, and the generated serializer is passed to Model.
 */
package apiv3.gen.notificationphonenumber.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.notificationphonenumber.api.NotificationPhoneNumber
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ValidatePhoneNumberResponse(

    var isValid: Boolean? =
            null,

    var phoneNumber: NotificationPhoneNumber? =
            null,

    var status: ResponseStatus? = null,

    ) :
        Model<ValidatePhoneNumberResponse>(serializer()),
        JavaIoSerializable {
    companion object;
}
