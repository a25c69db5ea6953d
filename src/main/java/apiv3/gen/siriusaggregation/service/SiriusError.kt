/*
 * Holds one error's code, message and type, each nullable and defaulting to null, and hands its
 * generated serializer to Model.
 */
package apiv3.gen.siriusaggregation.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SiriusError(
    var code: Int? = null,
    var message: String? = null,
    var type: String? = null
) : Model<SiriusError>(serializer()), JavaIoSerializable {
    companion object {}
}
