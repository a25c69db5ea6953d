/*
 * Wraps a DealTask list with a separate total count, both nullable, as a serializable model.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
data class DealTasks(
  var data : List<DealTask>? = null,
  var total : Int? = null,
) : JavaIoSerializable, Model<DealTasks>(serializer())
{
  companion object
}
