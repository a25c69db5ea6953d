/*
 * Holds a nullable error message and a nullable list of task ID strings, serialized through
 * kotlinx.serialization.
 */
package apiv3.gen.tasks.tasks.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class BulkResultError(
    var errorMessage: String? = null,
    var taskIDs: List<String>? = null,
) : Model<BulkResultError>(serializer()), JavaIoSerializable
