/*
 * Serializable response model pairing an optional hot sheet with a response status; both stay null
 * unless set or decoded.
 */
package apiv3.gen.hotsheets.hotsheetsservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.hotsheets.hotsheetsapi.HotSheet
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetHotSheetResponse : Model<GetHotSheetResponse>(serializer()), JavaIoSerializable {
    var hotsheet: HotSheet? = null
    var status: ResponseStatus? = null

    companion object
}
