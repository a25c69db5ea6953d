/*
 * Holds the reply to a conversation deletion as one nullable status, serialized through the
 * serializer passed to Model.
 */
package apiv3.gen.contactssms.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DeleteConversationResponse(
    var status: ResponseStatus? = null
): Model<DeleteConversationResponse>(serializer()), JavaIoSerializable
