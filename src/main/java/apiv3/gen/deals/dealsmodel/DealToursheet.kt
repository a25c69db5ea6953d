/*
 * Serializable pairing of an optional id with an optional Toursheet, handing its generated
 * serializer to Model.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import apiv3.gen.toursheet.toursheet.Toursheet
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DealToursheet(
		var id: String? = null,
		var toursheet: Toursheet? = null,
) : Model<DealToursheet>(serializer()), JavaIoSerializable {
    companion object { }
}
