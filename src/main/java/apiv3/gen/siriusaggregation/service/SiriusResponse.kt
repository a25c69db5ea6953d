/*
 * Describes a response with console logs, per-node errors, a result string, status and version;
 * every field is nullable.
 */
package apiv3.gen.siriusaggregation.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SiriusResponse(
    var consoleLogs: Map<String, String>? = null,
    @SerialName("nodeIdToError")
    var nodeIDToError: Map<String, SiriusError>? = null,
    var result: String? = null,
    var status: ResponseStatus? = null,
    var version: String? = null
) : Model<SiriusResponse>(serializer()), JavaIoSerializable {
    companion object {}
}
