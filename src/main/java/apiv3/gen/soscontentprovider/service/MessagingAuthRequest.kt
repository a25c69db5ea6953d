/*
 * Request model with one mutable user id, null when constructed without arguments.
 */
package apiv3.gen.soscontentprovider.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
 class MessagingAuthRequest(
    var userId: String? = null
) : Model<MessagingAuthRequest>(MessagingAuthRequest.serializer()), JavaIoSerializable
