package apiv3.gen.searchsuggest.api

import apiv3.Model
import apiv3.gen.listing.ListingType
import apiv3.gen.listing.RentalStatus
import apiv3.gen.listing.SaleStatus
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

// search suggestions
@Serializable
data class SearchSuggestRequest (
    // adjust the source suggestions
    @SerialName("adjustSources") var adjustSources: Boolean? = null,
    @SerialName("allGeos") var allGeos: Boolean? = null,
    // allow duplicate results
    @SerialName("allowDupes") var allowDupes: Boolean? = null,
    // the anonymousId of the user making this request
    @SerialName("anonymousId") var anonymousID: String? = null,
    // whether private schools should be considered
    @SerialName("enablePrivateSchools") var enablePrivateSchools: Boolean? = null,
    // whether schools without boundaries should be considered
    @SerialName("enableSchoolsWithoutBoundaries") var enableSchoolsWithoutBoundaries: Boolean? = null,
    @SerialName("exclusiveOnly") var exclusiveOnly: Boolean? = null,
    @SerialName("experiments") var experiments: List<String>? = null,
    @SerialName("geographies") var geographies: List<String>? = null,
    @SerialName("geography") var geography: String? = null,
    // set to true to return a geo bounding box for each geo suggestion
    @SerialName("getGeoBoundingBox") var getGeoBoundingBox: Boolean? = null,
    @SerialName("homepageMode") var homepageMode: Boolean? = null,
    @SerialName("isMobileApp") var isMobileApp: Boolean? = null,
    // is this a search for new construction
    @SerialName("isNewBuilding") var isNewBuilding: Boolean? = null,
    @SerialName("latitude") var latitude: Double? = null,
    @SerialName("listingTypes") var listingTypes: List<ListingType?>? = null,
    @SerialName("longitude") var longitude: Double? = null,
    @SerialName("num") var num: Int? = null,
    @SerialName("numPerSource") var numPerSource: Int? = null,
    // query
    @SerialName("q") var q: String? = null,
    @SerialName("rentalStatuses") var rentalStatuses: List<RentalStatus?>? = null,
    @SerialName("roles") var roles: List<Role>? = null,
    @SerialName("saleStatuses") var saleStatuses: List<SaleStatus?>? = null,
    // bypass cache
    @SerialName("skipCache") var skipCache: Boolean? = null,
    @SerialName("sources") var sources: List<String>? = null,
    @SerialName("start") var start: Int? = null,
    // the userId of the user making this request
    @SerialName("userId") var userID: String? = null,
    // the userType of the user making this request
    @SerialName("userType") var userType: UserType? = null,
    @SerialName("userTypeOverrides") var userTypeOverrides: Map<String, UserType?>? = null
): Model<SearchSuggestRequest>(serializer()), JavaIoSerializable {
// The serialization plugin adds serializer() to this companion, and the Model supertype call above
// receives it. The class therefore needs a companion object even though it is empty. Every
// property is nullable and defaults to null, so a key missing from the input decodes to null
// rather than failing. With Json's default encodeDefaults=false, null properties are also left out
// when encoding. The @SerialName values fix the wire keys, so the Kotlin names anonymousID and
// userID still map to "anonymousId" and "userId".
companion object {
}
}
