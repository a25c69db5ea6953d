/*
 * Returns the fetched conversation with any enrichment errors and a response status, all nullable
 * and defaulting to null.
 */
package apiv3.gen.contactssms.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.contactssms.api.Conversation
import apiv3.gen.contactssms.api.EnrichError
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

//-autoimports-start-

//-autoimports-end

@Serializable data class GetConversationResponse(var conversation: Conversation? = null, var enrichErrors: List<EnrichError>? = null, var status: ResponseStatus? = null) : Model<GetConversationResponse>(Companion.serializer()),JavaIoSerializable {
  /**
   * Supplies the plugin-generated serializer() passed to the Model base.
   */
  companion object
}
