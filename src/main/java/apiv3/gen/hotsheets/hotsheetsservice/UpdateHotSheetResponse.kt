/*
 * Carries a hot sheet and a response status back from an update, serializable through both
 * kotlinx.serialization and Java serialization.
 */
package apiv3.gen.hotsheets.hotsheetsservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.hotsheets.hotsheetsapi.HotSheet
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class UpdateHotSheetResponse : Model<UpdateHotSheetResponse>(serializer()), JavaIoSerializable {

    /**
     * Serialized under the key "hotsheet", not hotSheet.
     */
    @SerialName("hotsheet")
    var hotSheet: HotSheet? = null
    var status: ResponseStatus? = null
}
