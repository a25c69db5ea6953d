/*
 * Holds an optional data list of DealWorkOrderInstance entries, passing its generated serializer
 * to Model.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DealWorkOrderInstances(
		var data: List<DealWorkOrderInstance>? = null,
) : Model<DealWorkOrderInstances>(serializer()), JavaIoSerializable {
    companion object { }
}
