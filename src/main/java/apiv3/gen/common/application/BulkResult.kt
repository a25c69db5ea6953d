/*
 * Serializable record of ID lists sorted by outcome, plus failure messages; each field is nullable
 * and defaults to null.
 */
package apiv3.gen.common.application

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class BulkResult(
    var failedIds: List<String>? = null,
    var failureMessages: List<String>? = null,
    var forbiddenIds: List<String>? = null,
    var ids: List<String>? = null,
    var notFoundIds: List<String>? = null,
) : Model<BulkResult>(serializer()),
    JavaIoSerializable { companion object }
