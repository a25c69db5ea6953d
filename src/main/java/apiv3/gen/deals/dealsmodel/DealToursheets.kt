/*
 * Holds an optional data list of DealToursheet entries, passing its generated serializer to Model.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DealToursheets(
		var data: List<DealToursheet>? = null,
) : Model<DealToursheets>(serializer()), JavaIoSerializable {
    companion object { }
}
