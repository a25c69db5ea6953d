package apiv3.gen.searchsuggest.searchsuggestmodelv2

import apiv3.Model
import apiv3.gen.common.utils.GeoLocation
import apiv3.gen.listing.ListingType
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.listing.listingstatus.ListingStatus
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Property names are the wire keys, so renaming one changes the serialized form. Only anonymousID,
 * attemptID, userID and preferredUcGeoIDForRanking are pinned by SerialName, so only those four
 * can be renamed freely. Every field defaults to null, so a request may leave any of them unset.
 * Several collections also accept null elements, such as dedupeStrategy, listingStatuses and
 * sources, and readers must allow for them. The serializer() passed to Model is the one the
 * serialization plugin generates for this class.
 */
@Serializable
class SearchSuggestRequestV2(
    @SerialName("anonymousId")
    var anonymousID: String? = null,
    @SerialName("attemptId")
    var attemptID: String? = null,
    /**
     * Strategy to categorize the suggestions.
     */
    var categorizingStrategy: CategorizingStrategy? = null,
    /**
     * List of geos which are connected.
     */
    var connectedGeos: List<String>? = null,
    /**
     * List of datasets that should be queried
     */
    var contributingDatasets: List<String>? = null,
    var coordinatesForRanking: GeoLocation? = null,
    /**
     * dedupe_strategy set contains different modes to de-duplicate suggestions.
     */
    var dedupeStrategy: Set<DedupeStrategy?>? = null,
    var disableMlRanker: Boolean? = null,
    /**
     * Specify the form of display.
     */
    var displayMode: DisplayMode? = null,
    /**
     * Include private schools in suggestions
     */
    var enablePrivateSchools: Boolean? = null,
    /**
     * Include suggestions of schools without boundary geo as well.
     */
    var enableSchoolsWithoutBoundaries: Boolean? = null,
    var excludeLocationsWithoutAgents: Boolean? = null,
    var experiments: List<String>? = null,
    var includeAgentSearchableSuggestions: Boolean? = null,
    var infoFields: List<SuggestionInfoField?>? = null,
    var isMobileApp: Boolean? = null,
    /**
     * Maximum number of suggestions to return.
     */
    var limit: Int? = null,
    /**
     * Limits the suggestions to the supplied areas.
     */
    var limitToGeos: List<String>? = null,
    /**
     * Filters suggestions matching the specified status.
     */
    var listingStatuses: List<ListingStatus?>? = null,
    var listingTypes: List<ListingType?>? = null,
    @SerialName("preferredUcGeoIdForRanking")
    var preferredUcGeoIDForRanking: String? = null,
    /**
     * The search query string.
     */
    var q: String? = null,
    var rankerVersion: String? = null,
    /**
     * Allowed User roles
     */
    var roles: List<Role>? = null,
    var searchAgentListings: Boolean? = null,
    var skipCache: Boolean? = null,
    var sourceFeeds: List<String>? = null,
    var sourceName: String? = null,
    var sourceNames: List<String>? = null,
    /**
     * Request this type of suggestions
     */
    var sources: List<SuggestionSource?>? = null,
    var spellCheck: Boolean? = null,
    var tokens: List<Token>? = null,
    /**
     * This strategy is used to resolve url of suggestions.
     */
    var urlStrategy: UrlStrategy? = null,
    var userEmail: String? = null,
    @SerialName("userId")
    var userID: String? = null,
    /**
     * EndUser userType.
     */
    var userType: UserType? = null,
    var userTypeOverrides: Map<String, UserType?>? = null,
    /**
     * contains predefined value configs for query types
     */
    var valueConfig: SearchQueryValueConfiguration? = null
) : Model<SearchSuggestRequestV2>(serializer()), JavaIoSerializable {

    // The companion is declared so that extension functions can be attached to it. The
    // serialization plugin also places serializer() here.
    companion object
}
