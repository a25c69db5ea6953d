package apiv3.gen.realist.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Realist URL response.
 * @property [status] standard response status
 * @property [url] the realist URL
 */
@Serializable
class RealistUrlResponse(
    var status: ResponseStatus? = null,
    var url: String? = null
) : Model<RealistUrlResponse>(serializer()), JavaIoSerializable
