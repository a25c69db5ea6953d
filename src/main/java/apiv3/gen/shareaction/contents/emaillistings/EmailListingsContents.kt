package apiv3.gen.shareaction.contents.emaillistings

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property defaults to null, so keys missing from the input decode as null. SerialName keeps
 * the wire keys hostUrl and listingIdSHAs.
 */
@Serializable
class EmailListingsContents : Model<EmailListingsContents>(serializer()), JavaIoSerializable {

    companion object {}

    /** HostURL stabs at the environment that we run in **/
    @SerialName("hostUrl")
    var hostURL: String? = null

    /** The message that an agent has written to send to this destination **/
    var intro: String? = null

    /** ListingIDSHAs is a list of the listingIdSHAs that the agent wants to share with the email **/
    @SerialName("listingIdSHAs")
    var listingIDSHAs: List<String>? = null

    /** Subject is the subject line of the email as typed by the agent **/
    var subject: String? = null
}
