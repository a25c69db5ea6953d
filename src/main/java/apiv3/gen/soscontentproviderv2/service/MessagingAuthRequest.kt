/*
 * Serializable request body holding a single nullable user id, null unless set, for a messaging
 * auth call.
 */
package apiv3.gen.soscontentproviderv2.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class MessagingAuthRequest(
    var userId: String? = null
) : Model<MessagingAuthRequest>(serializer()), JavaIoSerializable {
    companion object    
}
