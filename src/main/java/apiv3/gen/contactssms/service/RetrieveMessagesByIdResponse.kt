/*
 * Serializable response holding the retrieved messages, conversations keyed by string, enrichment
 * errors and a status; every field is nullable and starts as null.
 */
package apiv3.gen.contactssms.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.contactssms.api.Conversation
import apiv3.gen.contactssms.api.EnrichError
import apiv3.gen.contactssms.api.Message
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class RetrieveMessagesByIdResponse : Model<RetrieveMessagesByIdResponse>(RetrieveMessagesByIdResponse.serializer()), JavaIoSerializable {
		/**
		 * The map itself may be null, but each Conversation value in it is non-null.
		 */
		@JvmField
		var conversations: Map<String, Conversation>? = null
		@JvmField
		var enrichErrors: List<EnrichError>? = null
		@JvmField
		var messages: List<Message>? = null
		@JvmField
		var status: ResponseStatus? = null
}
