/*
 * A serializable response model holding a nullable list of AvailablePhoneNumber and a nullable
 * ResponseStatus, both null by default, so an absent list differs from an empty one.
 */
package apiv3.gen.notificationphonenumber.service

import apiv3.Model
import utils.JavaIoSerializable

@kotlinx.serialization.Serializable
class FindAvailablePhoneNumbersResponse: Model<FindAvailablePhoneNumbersResponse>(FindAvailablePhoneNumbersResponse.serializer()), JavaIoSerializable {
    var availablePhoneNumbers: List<apiv3.gen.notificationphonenumber.api.AvailablePhoneNumber>? = null
    var status: apiv3.gen.common.base.ResponseStatus? = null
}
