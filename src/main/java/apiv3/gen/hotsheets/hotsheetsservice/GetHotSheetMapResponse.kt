/*
 * Serializable response model holding hot sheet result clusters, a response status and a listing
 * total; each field is nullable and stays null unless set or decoded.
 */
package apiv3.gen.hotsheets.hotsheetsservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.hotsheets.hotsheetsapi.HotSheetResultCluster
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetHotSheetMapResponse : Model<GetHotSheetMapResponse>(serializer()), JavaIoSerializable {
    var clusters: List<HotSheetResultCluster>? = null
    var status: ResponseStatus? = null
    var totalListings: Int? = null

    companion object
}
