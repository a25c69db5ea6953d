/*
 * Serializable request body for updating one hot sheet, carrying the sheet itself, its ID, the
 * user ID and option flags, with every field starting as null.
 */
package apiv3.gen.hotsheets.hotsheetsservice

import apiv3.Model
import apiv3.gen.hotsheets.hotsheetsapi.HotSheet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class UpdateHotSheetRequest : Model<UpdateHotSheetRequest>(serializer()), JavaIoSerializable {

    var experiments: List<String>? = null

    /**
     * The wire key is hotSheetId.
     */
    @SerialName("hotSheetId")
    var hotSheetID: String? = null

    var hotsheet: HotSheet? = null

    var isMobileApp: Boolean? = null

    var useLocationIds: Boolean? = null

    @SerialName("userId")
    var userID: String? = null
}
