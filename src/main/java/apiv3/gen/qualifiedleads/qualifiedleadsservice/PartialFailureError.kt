/*
 * Serializable pair of optional name and detail strings, both defaulting to null, handed to Model
 * through its generated serializer.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsservice

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class PartialFailureError(var detail: String? = null, var name: String? = null) :
    Model<PartialFailureError>(PartialFailureError.serializer()), JavaIoSerializable
