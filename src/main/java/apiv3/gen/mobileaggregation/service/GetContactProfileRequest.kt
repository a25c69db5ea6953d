/*
 * Request that carries optional contact and user IDs, both defaulting to null.
 */
package apiv3.gen.mobileaggregation.service

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The serialized keys are contactId and userId rather than the property spellings.
 */
@Serializable
class GetContactProfileRequest(@SerialName("contactId") var contactID: String? = null, @SerialName("userId") var userID: String? =
    null): Model<GetContactProfileRequest>(serializer()), JavaIoSerializable {
    companion object;
}
