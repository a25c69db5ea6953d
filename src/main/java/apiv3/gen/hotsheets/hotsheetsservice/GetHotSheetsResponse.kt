/*
 * Carries the result of a hot sheets fetch: the sheets, a status, a total count and a string-keyed
 * integer map, with every field defaulting to null.
 */
package apiv3.gen.hotsheets.hotsheetsservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.hotsheets.hotsheetsapi.HotSheet

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class GetHotSheetsResponse : Model<GetHotSheetsResponse>(serializer()), JavaIoSerializable {

    var hotSheets: List<HotSheet>? = null

    var newSinceLastViewed: Map<String, Int>? = null

    var status: ResponseStatus? = null

    var totalHotSheets: Int? = null
}
