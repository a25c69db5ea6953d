/*
 * Carries the parameters of a hot sheet map query as mutable, nullable fields that all default to
 * null, so a caller can set any subset of them. The class passes its generated serializer to the
 * Model base.
 */
package apiv3.gen.hotsheets.hotsheetsservice

import apiv3.Model
import apiv3.gen.common.utils.GeoLocation
import apiv3.gen.hotsheets.hotsheetsapi.HotSheetFilters
import apiv3.gen.listing.listingcompliance.UserType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The two SerialName annotations map hotSheetID and userID to the keys hotSheetId and userId when
 * serialized. Every other field keeps its property name as its key.
 */
@Serializable
data class GetHotSheetMapRequest(
    var experiments: List<String>? = null,
    var filters: HotSheetFilters? = null,
    var geography: String? = null,
    var geohashLength: Int? = null,
    @SerialName("hotSheetId")
    var hotSheetID: String? = null,
    var isMobileApp: Boolean? = null,
    var maxResultsForGranularClustering: Int? = null,
    var minGeohashDistanceInKm: Double? = null,
    var nePoint: GeoLocation? = null,
    var swPoint: GeoLocation? = null,
    var timePeriodHours: Int? = null,
    @SerialName("userId")
    var userID: String? = null,
    var userType: UserType? = null,
    var userTypeOverrides: Map<String, UserType?>? = null,
    var zoomLevel: Int? = null
) : Model<GetHotSheetMapRequest>(serializer()), JavaIoSerializable
