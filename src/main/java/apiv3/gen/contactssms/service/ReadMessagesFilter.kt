package apiv3.gen.contactssms.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Both fields default to null, so a payload that omits either key still decodes instead of
 * failing.
 */
@Serializable
public class ReadMessagesFilter(
    // AllMessages represents all messages of the conversation
    public var allMessages: Boolean? = null,
    // MessageIDs represents a list of message IDs
    public var messageIds: List<String>? = null,
) : Model<ReadMessagesFilter>(serializer()), JavaIoSerializable {
    public companion object
}
