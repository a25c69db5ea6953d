/*
 * Serializable request model whose nullable fields stay null unless set; Model is given the
 * generated serializer.
 */
package apiv3.gen.hotsheets.hotsheetsservice

import apiv3.Model
import apiv3.gen.hotsheets.hotsheetsapi.HotSheetFilters
import apiv3.gen.listing.listingcompliance.UserType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetHotSheetRequest : Model<GetHotSheetRequest>(serializer()), JavaIoSerializable {
    var experiments: List<String>? = null
    var filters: HotSheetFilters? = null
    /**
     * Serialized under the key hotSheetId, not the property name.
     */
    @SerialName("hotSheetId")
    var hotSheetID: String? = null
    var includeMetrics: Boolean? = null
    var num: Int? = null
    /**
     * Encoded with RequestSource.ValueLookup.Serializer instead of a default serializer.
     */
    @Serializable(with = RequestSource.ValueLookup.Serializer::class)
    var requestSource: RequestSource? = null
    var start: Int? = null
    var timePeriodHours: Int? = null
    @SerialName("userId")
    var userID: String? = null
    @Serializable(with = UserType.Lookup.Serializer::class)
    var userType: UserType? = null
    /**
     * Each map value uses the UserType lookup serializer and may be null.
     */
    var userTypeOverrides: Map<String, @Serializable(with = UserType.Lookup.Serializer::class) UserType?>? = null

    companion object
}
