/*
 * Holds a listing detail path, a text value and a list of values, all nullable.
 */
package apiv3.gen.cma.cmamodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ListingDetail(
    var listingDetailPath: String? = null,
    var textValue: String? = null,
    var values: List<String>? = null
): Model<ListingDetail>(ListingDetail.serializer()), JavaIoSerializable {

}
