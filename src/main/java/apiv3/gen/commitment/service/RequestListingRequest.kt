/*
 * Holds nullable, mutable request fields as a kotlinx-serializable model and passes its generated
 * serializer to the Model base.
 */
package apiv3.gen.commitment.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property defaults to null, so an absent key decodes as null; SerialName keeps the wire
 * keys listingIdSHA, requestedAgentId and userId behind the ID-spelled Kotlin names.
 */
@Serializable
class RequestListingRequest(
    var email: String? = null,
    var firstName: String? = null,
    var isMobileApp: Boolean? = null,
    var lastName: String? = null,
    @SerialName("listingIdSHA")
    var listingIDSHA: String? = null,
    var note: String? = null,
    var phone: String? = null,
    var recaptchaToken: String? = null,
    @SerialName("requestedAgentId")
    var requestedAgentID: String? = null,
    @SerialName("userId")
    var userID: String? = null,
    var userType: UserType? = null
) : Model<RequestListingRequest>(serializer()), JavaIoSerializable
