package apiv3.gen.common.base

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Outcome of a request, carried as the status field of each response. Both fields may be
 * absent.
 */
@Serializable
class ResponseStatus(
    var code: Int? = null,
    var message: String? = null,
) : Model<ResponseStatus>(serializer()), JavaIoSerializable {
    companion object
}
