/*
 * Pairs an id with a TaskV2 payload as a serializable model; both default to null.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import apiv3.gen.tasks.tasks.api.TaskV2
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
data class DealTask(
  var id : String? = null,
  var task : TaskV2? = null,
) : JavaIoSerializable, Model<DealTask>(serializer())
{
  companion object
}
