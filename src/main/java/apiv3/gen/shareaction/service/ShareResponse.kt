/*
 * Carries only a nullable response status and hands its generated serializer to Model for encoding
 * and decoding.
 */
package apiv3.gen.shareaction.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ShareResponse(
    var status: ResponseStatus? = null
): Model<ShareResponse>(serializer()), JavaIoSerializable {
    companion object
}
