package apiv3.gen.shareaction.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * No SerialName here, so each JSON key is the property name itself. Every field defaults to null
 * when absent.
 */
@Serializable
class CachedSharedContents : Model<CachedSharedContents>(serializer()), JavaIoSerializable {

    companion object {}

    /** Intro is the message that an agent has written to send to this destination **/
    var intro: String? = null

    /** SendMeACopy throws a bcc on the email **/
    var sendMeACopy: Boolean? = null

    /** Sender is the user's email **/
    var senderEmail: String? = null

    /** Subject is the subject line of the email as typed by the agent **/
    var subject: String? = null
}
