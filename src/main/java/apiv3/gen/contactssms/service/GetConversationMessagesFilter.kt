/*
 * Narrows and orders a conversation's messages by before and after message IDs, start and end
 * timestamps, and a sort direction.
 */
package apiv3.gen.contactssms.service

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Unset criteria stay null, and the JSON keys afterId and beforeId map onto afterID and beforeID.
 */
@Serializable
class GetConversationMessagesFilter(
    @SerialName("afterId")
    var afterID: String? = null,
    @SerialName("beforeId")
    var beforeID: String? = null,
    var endTimestamp: Long? = null,
    var sortDirection: SortDirection? = null,
    var startTimestamp: Long? = null
): Model<GetConversationMessagesFilter>(serializer()), JavaIoSerializable
