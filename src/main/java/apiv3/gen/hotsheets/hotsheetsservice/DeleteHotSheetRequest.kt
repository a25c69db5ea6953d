/*
 * Holds the fields of a request to delete a hot sheet, which names the sheet by its ID instead of
 * carrying a full HotSheet; every property is nullable with a null default.
 */
package apiv3.gen.hotsheets.hotsheetsservice

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DeleteHotSheetRequest(
    var experiments: List<String>? = null,
    @SerialName("hotSheetId")
    var hotSheetID: String? = null,
    @SerialName("userId")
    var userID: String? = null,
    var userType: UserType? = null,
    var userTypeOverrides: Map<String, UserType?>? = null,
) : Model<DeleteHotSheetRequest>(serializer()),

    JavaIoSerializable {

    companion object
}
