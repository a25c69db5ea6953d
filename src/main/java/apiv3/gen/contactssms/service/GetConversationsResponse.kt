/*
 * Pairs a list of Conversation with a ResponseStatus; either stays null when the backend leaves it
 * out, and toJson omits it then.
 */
package apiv3.gen.contactssms.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.contactssms.api.Conversation
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetConversationsResponse(
    var conversations: List<Conversation>? = null,
    var status: ResponseStatus? = null,
) : Model<GetConversationsResponse>(serializer()), JavaIoSerializable {
    companion object
}
