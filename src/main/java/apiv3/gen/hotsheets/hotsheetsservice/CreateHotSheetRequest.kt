/*
 * Holds the fields of a request to create a hot sheet, and Model receives the class's own
 * plugin-generated serializer; every property is nullable with a null default, so any subset can
 * be set.
 */
package apiv3.gen.hotsheets.hotsheetsservice

import apiv3.Model
import apiv3.gen.hotsheets.hotsheetsapi.HotSheet
import apiv3.gen.listing.listingcompliance.UserType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CreateHotSheetRequest(
    var experiments: List<String>? = null,
    var hotsheet: HotSheet? = null,
    var isMobileApp: Boolean? = null,
    @SerialName("userId")
    var userID: String? = null,
    var userType: UserType? = null,
    var userTypeOverrides: Map<String, UserType?>? = null,
) : Model<CreateHotSheetRequest>(serializer()),

    JavaIoSerializable {

    companion object
}
