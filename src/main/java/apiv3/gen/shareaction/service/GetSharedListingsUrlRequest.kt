package apiv3.gen.shareaction.service

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetSharedListingsUrlRequest : Model<GetSharedListingsUrlRequest>(serializer()), JavaIoSerializable {

    /**
     * The empty companion still lets callers declare extensions on it.
     */
    companion object {}

    /** HostURL stabs at the environment that we run in **/
    @SerialName("hostUrl")
    var hostURL: String? = null

    /** ListingIDSHAs is a list of the listingIdSHAs that the agent wants to share with the email **/
    @SerialName("listingIdSHAs")
    var listingIDSHAs: List<String>? = null

    /**
     * The wire key is userId, so renaming this property leaves the JSON unchanged.
     */
    @SerialName("userId")
    var userID: String? = null
}
