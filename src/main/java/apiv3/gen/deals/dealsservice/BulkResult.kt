/*
 * Five nullable string lists, each null until set; with no SerialName annotations, each JSON key
 * matches its Kotlin property name.
 */
package apiv3.gen.deals.dealsservice

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class BulkResult : Model<BulkResult>(serializer()), JavaIoSerializable {
   var failedIds: List<String>? = null
   var failureMessages: List<String>? = null
   var forbiddenIds: List<String>? = null
   var ids: List<String>? = null
   var notFoundIds: List<String>? = null

   companion object
}
