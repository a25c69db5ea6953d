/*
 * Holds the result of creating a hot sheet: the hot sheet and a status, both nullable and null by
 * default.
 */
package apiv3.gen.hotsheets.hotsheetsservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.hotsheets.hotsheetsapi.HotSheet
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CreateHotSheetResponse(
    var hotsheet: HotSheet? = null,
    var status: ResponseStatus? = null,
) : Model<CreateHotSheetResponse>(serializer()),

    JavaIoSerializable {

    companion object
}
