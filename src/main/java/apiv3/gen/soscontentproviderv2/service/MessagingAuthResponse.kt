/*
 * Serializable reply pairing messaging credentials with a response status; both fields default to
 * null, so callers must null-check each.
 */
package apiv3.gen.soscontentproviderv2.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.soscontentproviderv2.model.MessagingAuthInfo
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class MessagingAuthResponse(
    var authInfo: MessagingAuthInfo? = null,
    var status: ResponseStatus? = null
) : Model<MessagingAuthResponse>(serializer()), JavaIoSerializable {
    companion object    
}
