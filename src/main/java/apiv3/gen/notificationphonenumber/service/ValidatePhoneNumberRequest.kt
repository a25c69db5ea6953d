/*
 * Request to validate a phone number identified by its UUID, along with a user id. Both fields are
 * nullable and start as null.
 */
package apiv3.gen.notificationphonenumber.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ValidatePhoneNumberRequest(

    var phoneNumberUuid:
            String? =
            null,

    var userId:
            String? =
            null,

    ) :
        Model<ValidatePhoneNumberRequest>(serializer()),
        JavaIoSerializable {
    companion object;
}
