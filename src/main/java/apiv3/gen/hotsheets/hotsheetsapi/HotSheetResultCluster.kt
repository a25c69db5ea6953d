/*
 * Holds one cluster of hot sheet results: its bounds, location, count, id and listings; every
 * field is nullable and defaults to null.
 */
package apiv3.gen.hotsheets.hotsheetsapi

import apiv3.Model
import apiv3.gen.common.utils.GeoLocation
import apiv3.gen.searchtranslation.searchtranslationapi.ClusterBounds
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The plugin-generated serializer() is handed to the Model base class.
 */
@Serializable
class HotSheetResultCluster(
    var bounds: ClusterBounds? = null,
    var count: Int? = null,
    var id: String? = null,
    var listings: List<HotSheetListing>? = null,
    var location: GeoLocation? = null,
    var multiBuilding: Boolean? = null,
) : Model<HotSheetResultCluster>(serializer()), JavaIoSerializable {
    companion object
}
