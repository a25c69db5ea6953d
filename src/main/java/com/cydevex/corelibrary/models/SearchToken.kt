/*
 * SearchToken holds one search criterion: a region, the query text, a QueryType and optional ids,
 * plus display fields. It can be serialized through the generated kotlinx serializer handed to
 * Model, and through java.io. The nested QueryType enum converts to and from SuggestionCategory,
 * picks a label resource, and groups its constants into fixed lists. toSearchQuery turns the token
 * into a SearchQuery, and the type decides whether the text becomes a Location, a numeric location
 * id or a phrase field. hasLocations, isLocationSearch and the other predicates read queryType,
 * and hasLocations also reads the result of toSearchQuery.
 */
package com.cydevex.corelibrary.models

import apiv3.Model
import apiv3.gen.common.utils.LogicType
import apiv3.gen.common.utils.StringValuesWithLogicType
import apiv3.gen.listing.ListingType
import apiv3.gen.search.search.Location
import apiv3.gen.search.search.SearchQuery
import apiv3.gen.searchsuggest.searchsuggestmodelv2.SuggestionCategory
import apiv3.gen.searchsuggest.searchsuggestmodelv2.SuggestionSource
import kotlinx.serialization.Serializable
import com.cydevex.compass.R
import unnamed.SearchLocations
import com.cydevex.corelibrary.managers.SessionManager
import unnamed.isNamedSource
import unnamed.orFalse
import utils.JavaIoSerializable

/**
 * Every property is a mutable var. equals and hashCode read only nine of them, so title, subtitle,
 * suggestionSource, customShape, prefix, buildingIDSHA and buildingId never affect equality.
 */
@Serializable
class SearchToken(
  var regionId: String,
  var query: String? = null,
  var queryType: QueryType?,
  var listingId: String? = null,
  var listingType: ListingType? = null,
  var locationId: String? = null,
  var schoolDistrictId: String? = null,
  var customShape: String? = null,
  var prefixType: PrefixType? = null,
  var prefix: String? = null,
  var isKeywordSearch: Boolean = false,
  var title: String? = null,
  var subtitle: String? = null,
  var suggestionSource: SuggestionSource? = null,
  var buildingIDSHA: String? = null,
  var buildingId: String? = null
): Model<SearchToken>(serializer()), JavaIoSerializable {

  /**
   * The enum has 24 constants, and four of them (CUSTOM_BOUNDARY, NEARBY, RECOMMENDED,
   * SCHOOL_DISTRICT) have no SuggestionCategory, so toSuggestionCategory returns null for them.
   */
  enum class QueryType {
    ADDRESSES,
    AGENT_NAME,
    BUILDING_ADDRESSES,
    BUILDING_NAMES,
    BUILDINGS,
    CITIES,
    CUSTOM_BOUNDARY,
    KEYWORDS,
    LISTING_IDS,
    NEARBY,
    NEIGHBORHOODS,
    PARTIAL_ADDRESS,
    PARTIAL_STREET,
    PLACES,
    RECENTS,
    RECOMMENDED,
    SCHOOLS,
    SCHOOLS_WO_BOUNDARY,
    SCHOOL_DISTRICT,
    PRIVATE_SCHOOLS,
    SEARCH_UI_BUILDER,
    STREETS,
    ZIP_CODES,
    RECENT_VIEWED_LISTINGS;

    fun isAddressOrListingId(): Boolean = this == ADDRESSES || this == LISTING_IDS

    fun isListingOrAgent(): Boolean = listOf(LISTING_IDS, AGENT_NAME).contains(this)

    fun isBuildingType(): Boolean = this == BUILDING_ADDRESSES || this == BUILDING_NAMES || this == BUILDINGS

    /**
     * The mapping is many-to-one, so a round trip can change the type. PARTIAL_ADDRESS gives
     * ADDRESS, which fromSuggestionCategory turns back into ADDRESSES, and all three school types
     * come back as SCHOOLS.
     */
    fun toSuggestionCategory() = when (this) {
      ADDRESSES -> SuggestionCategory.ADDRESS
      PARTIAL_ADDRESS -> SuggestionCategory.ADDRESS
      AGENT_NAME -> SuggestionCategory.AGENT_NAME
      BUILDING_ADDRESSES -> SuggestionCategory.BUILDING_ADDRESS
      BUILDING_NAMES -> SuggestionCategory.BUILDING_NAME
      BUILDINGS -> SuggestionCategory.BUILDING
      CITIES -> SuggestionCategory.CITY
      NEIGHBORHOODS -> SuggestionCategory.NEIGHBORHOOD
      KEYWORDS -> SuggestionCategory.KEYWORD
      LISTING_IDS -> SuggestionCategory.MRSID
      PARTIAL_STREET -> SuggestionCategory.STREET
      PLACES -> SuggestionCategory.PLACE
      RECENTS -> SuggestionCategory.RECENT_LOCATION
      SCHOOLS -> SuggestionCategory.SCHOOL
      SCHOOLS_WO_BOUNDARY -> SuggestionCategory.SCHOOL
      PRIVATE_SCHOOLS -> SuggestionCategory.SCHOOL
      STREETS -> SuggestionCategory.STREET
      ZIP_CODES -> SuggestionCategory.ZIP_CODE
      SEARCH_UI_BUILDER -> SuggestionCategory.SEARCH_UI_BUILDER
      RECENT_VIEWED_LISTINGS -> SuggestionCategory.RECENT_VIEWED_LISTINGS
      else -> {
        null
      }
    }

    /**
     * This when has no else branch, so adding a constant will not compile until it is given a
     * label here.
     */
    fun getLabelRes(): Int {
      return when (this) {
        ADDRESSES -> R.string.addresses_tab_title
        AGENT_NAME -> R.string.agent_name_tab_title
        BUILDING_ADDRESSES -> R.string.building_addresses_tab_title
        BUILDING_NAMES -> R.string.building_names_tab_title
        BUILDINGS -> R.string.buildings
        CITIES -> R.string.cities
        KEYWORDS -> R.string.keyword
        LISTING_IDS -> R.string.listing_ids
        NEIGHBORHOODS -> R.string.neighborhood
        PLACES -> R.string.places
        NEARBY -> R.string.nearby
        RECENTS -> R.string.recent
        RECENT_VIEWED_LISTINGS -> R.string.recently_viewed_listings_title
        RECOMMENDED -> R.string.recommended
        STREETS -> R.string.streets
        ZIP_CODES -> R.string.zip_codes
        SCHOOLS,
        SCHOOLS_WO_BOUNDARY,
        PRIVATE_SCHOOLS -> R.string.schools
        SEARCH_UI_BUILDER -> R.string.search_ui_builder
        SCHOOL_DISTRICT -> R.string.school_district
        CUSTOM_BOUNDARY -> R.string.custom_boundary
        PARTIAL_ADDRESS -> R.string.partial_address
        PARTIAL_STREET -> R.string.partial_street
      }
    }

    companion object Factory {

      /**
       * Categories not listed here, including SEARCH_UI_BUILDER and a null argument, fall to else
       * and give null.
       */
      fun fromSuggestionCategory(category: SuggestionCategory?) = when (category) {
        SuggestionCategory.ADDRESS -> ADDRESSES
        SuggestionCategory.AGENT_NAME -> AGENT_NAME
        SuggestionCategory.BUILDING_ADDRESS -> BUILDING_ADDRESSES
        SuggestionCategory.BUILDING_NAME -> BUILDING_NAMES
        SuggestionCategory.BUILDING -> BUILDINGS
        SuggestionCategory.CITY -> CITIES
        SuggestionCategory.KEYWORD -> KEYWORDS
        SuggestionCategory.MRSID -> LISTING_IDS
        SuggestionCategory.NEIGHBORHOOD -> NEIGHBORHOODS
        SuggestionCategory.PLACE -> PLACES
        SuggestionCategory.RECENT_LOCATION -> RECENTS
        SuggestionCategory.RECENT_VIEWED_LISTINGS -> RECENT_VIEWED_LISTINGS
        SuggestionCategory.SCHOOL -> SCHOOLS
        SuggestionCategory.STREET -> STREETS
        SuggestionCategory.ZIP_CODE -> ZIP_CODES
        else -> null
      }

      /**
       * The body reads ADDRESS_SEARCH_TYPES only when called, so declaring that list further down
       * is fine.
       */
      fun getSearchTypes(): List<QueryType> = ADDRESS_SEARCH_TYPES

      /**
       * Returns fixed English text, not a resource, for the two partial types. Any other type, and
       * null, gives an empty string.
       */
      fun getSuggestionLabel(type: QueryType?) = when (type) {
        PARTIAL_ADDRESS -> "Addresses"
        PARTIAL_STREET -> "Streets"
        else -> ""
      }

      fun getPartialTypes() = PARTIAL_TYPES

      /**
       * Holds 22 of the 24 constants. SCHOOLS_WO_BOUNDARY and PRIVATE_SCHOOLS are not in it.
       */
      val ALL_TYPES = listOf(
        ADDRESSES,
        AGENT_NAME,
        BUILDING_ADDRESSES,
        BUILDING_NAMES,
        BUILDINGS,
        CITIES,
        CUSTOM_BOUNDARY,
        KEYWORDS,
        LISTING_IDS,
        NEARBY,
        NEIGHBORHOODS,
        PARTIAL_ADDRESS,
        PARTIAL_STREET,
        PLACES,
        RECENTS,
        RECOMMENDED,
        SCHOOLS,
        SCHOOL_DISTRICT,
        SEARCH_UI_BUILDER,
        STREETS,
        ZIP_CODES,
        RECENT_VIEWED_LISTINGS
      )

      val LISTING_SEARCH_TYPES = listOf(
        ADDRESSES,
        AGENT_NAME,
        BUILDING_ADDRESSES,
        BUILDING_NAMES,
        CITIES,
        KEYWORDS,
        LISTING_IDS,
        NEARBY,
        NEIGHBORHOODS,
        RECENTS,
        SCHOOLS,
        SCHOOL_DISTRICT,
        STREETS,
        ZIP_CODES
      )

      /**
       * Unlike LISTING_SEARCH_TYPES, this list includes the partial types and
       * RECENT_VIEWED_LISTINGS but not AGENT_NAME or KEYWORDS.
       */
      val ADDRESS_SEARCH_TYPES = listOf(
        ADDRESSES,
        BUILDING_ADDRESSES,
        BUILDING_NAMES,
        CITIES,
        LISTING_IDS,
        NEARBY,
        NEIGHBORHOODS,
        RECENTS,
        STREETS,
        ZIP_CODES,
        SCHOOL_DISTRICT,
        PARTIAL_ADDRESS,
        PARTIAL_STREET,
        RECENT_VIEWED_LISTINGS
      )

      val PARTIAL_TYPES = listOf(
        PARTIAL_ADDRESS, PARTIAL_STREET
      )

      val PLACE_TYPES = listOf(
        ADDRESSES, BUILDINGS, NEARBY, PLACES, RECENTS, SCHOOLS, SCHOOL_DISTRICT
      )

      val ADDRESS_TYPES = listOf(
        ADDRESSES, BUILDING_ADDRESSES
      )
    }
  }

  /**
   * toAction produces only ListingIdAction, AddressAction, AgentNameAction and OtherAction. The
   * other objects are not produced by code in this class.
   */
  sealed class Action {

    object NearbyAction : Action()

    object RecentsAction : Action()

    object AddressAction : Action()

    object SchoolAction : Action()

    data class AgentNameAction(val wasAdded: Boolean) : Action() {
      /**
       * Replaces the data class default text, for example "AgentNameAction(wasAdded=true)", with
       * "AGENT_NAME(wasAdded=true)".
       */
      override fun toString() = "AGENT_NAME(wasAdded=$wasAdded)"
    }

    object ListingIdAction : Action()

    object StreetAction : Action()

    object OtherAction : Action()
  }

  enum class PrefixType {
    ADDRESS
  }

  /**
   * This runs after the constructor assigns the properties, so a new token always has a non-null
   * query, but a later assignment can still set it to null.
   */
  init {
    // The query falls back to the title, or to an empty string, when none is given
    if (query == null) {
      query = title ?: ""
    }
  }

  fun isSchoolsWithoutBoundary(): Boolean {
    return queryType == QueryType.SCHOOLS_WO_BOUNDARY
  }

  /**
   * wasAdded is used only for AGENT_NAME. A null queryType, like any unlisted type, gives
   * OtherAction.
   */
  fun toAction(wasAdded: Boolean) = when (queryType) {
    QueryType.LISTING_IDS -> Action.ListingIdAction
    QueryType.ADDRESSES -> Action.AddressAction
    QueryType.AGENT_NAME -> Action.AgentNameAction(wasAdded)
    else -> Action.OtherAction
  }

  override fun equals(other: Any?): Boolean {
    if (other == null) return false
    return if (this === other) {
      true
    } else {
      when (other) {
        is SearchToken -> if (other::class.java != SearchToken::class.java) {
          false
        } else {
          // These nine fields must stay the same set as in hashCode. Otherwise equal tokens could
          // hash differently and break sets and maps.
          regionId == other.regionId &&
            query == other.query &&
            queryType == other.queryType &&
            listingId == other.listingId &&
            listingType == other.listingType &&
            locationId == other.locationId &&
            prefixType == other.prefixType &&
            isKeywordSearch == other.isKeywordSearch &&
            schoolDistrictId == other.schoolDistrictId
        }
        else -> {
          false
        }
      }
    }
  }

  /**
   * This is the usual 31-multiplier fold over the equals fields, and a null field adds 0. Because
   * the fields are vars, changing one while the token is a key in a hash set or map leaves it in
   * the wrong bucket.
   */
  override fun hashCode(): Int {
    var result = regionId.hashCode()
    result = 31 * result + (query?.hashCode() ?: 0)
    result = 31 * result + (queryType?.hashCode() ?: 0)
    result = 31 * result + (listingId?.hashCode() ?: 0)
    result = 31 * result + (listingType?.hashCode() ?: 0)
    result = 31 * result + (locationId?.hashCode() ?: 0)
    result = 31 * result + (prefixType?.hashCode() ?: 0)
    result = 31 * result + isKeywordSearch.hashCode()
    result = 31 * result + (schoolDistrictId?.hashCode() ?: 0)
    return result
  }

  /**
   * The query is built fresh on each call from the current field values.
   */
  fun toSearchQuery(): SearchQuery {
    val searchQuery = SearchQuery().apply {
      listingType?.let { listingTypes = listOf(it) }
      allStatuses = usesAllStatuses()
    }
    val locations = mutableListOf<Location>()
    val locationIds = mutableListOf<Long>()
    val type = queryType
    val text = query
    // If the type is null or the text is empty, only listingType and allStatuses are set, and both
    // lists are empty. This also holds for CUSTOM_BOUNDARY, even though that branch reads
    // customShape and not the text.
    if (type != null && !text.isNullOrEmpty()) {
      when (type) {
        // These five types all build their Location as ADDRESSES, whatever their own type. A null
        // from SearchLocations.create adds nothing.
        QueryType.ADDRESSES, QueryType.NEARBY, QueryType.RECENTS,
        QueryType.RECOMMENDED, QueryType.SEARCH_UI_BUILDER ->
          SearchLocations.create(QueryType.ADDRESSES, text, regionId)?.let { locations.add(it) }
        QueryType.LISTING_IDS ->
          SearchLocations.create(type, text, regionId)?.let { locations.add(it) }

        QueryType.BUILDING_ADDRESSES, QueryType.STREETS,
        QueryType.BUILDING_NAMES ->
          SearchLocations.create(type, text, regionId)?.let { locations.add(it) }

        // Here the text is ignored and locationId is parsed as a Long. For example, "123" adds
        // 123L, while null or "abc" adds nothing and raises no error.
        QueryType.CITIES, QueryType.ZIP_CODES, QueryType.NEIGHBORHOODS, QueryType.PLACES, QueryType.SCHOOLS,
        QueryType.SCHOOL_DISTRICT ->
          locationId?.toLongOrNull()?.let { locationIds.add(it) }
        // Schools without a boundary use schoolDistrictId in place of locationId.
        QueryType.SCHOOLS_WO_BOUNDARY -> {
          schoolDistrictId?.toLongOrNull()?.let { locationIds.add(it) }
        }
        QueryType.CUSTOM_BOUNDARY -> searchQuery.shape = customShape
        QueryType.KEYWORDS -> searchQuery.descriptionPhrases = listOf(text)
        QueryType.PARTIAL_ADDRESS -> searchQuery.addressSubqueries = listOf(text)
        QueryType.PARTIAL_STREET -> searchQuery.streetPhrases = listOf(text)
        // Puts a single OR group holding the text under the fixed key "Agent Name".
        QueryType.AGENT_NAME -> StringValuesWithLogicType().apply {
          logicType = LogicType.OR
          values = listOf(text)
        }.let {
          searchQuery.listingDetailsAllowPartialMatch = mapOf("Agent Name" to it)
        }
        // Sets both the parsed locationId, when it is numeric, and the school name taken from the
        // text.
        QueryType.PRIVATE_SCHOOLS -> {
          locationId?.toLongOrNull()?.let { locationIds.add(it) }
          searchQuery.privateSchoolNames = listOf(text)
        }
        // BUILDINGS adds no criteria. The else branch is reached only by RECENT_VIEWED_LISTINGS,
        // which adds none either.
        QueryType.BUILDINGS -> {}
        else -> {}
      }
    }

    // Both lists are always assigned, even when empty.
    searchQuery.locations = locations
    searchQuery.locationIds = locationIds

    return searchQuery
  }

  fun isLocationSearch() = hasLocations() || isPartialSearch()

  /**
   * ADDRESSES and LISTING_IDS return true without building a query. Every other type builds a
   * whole SearchQuery and checks whether any Location has an address or an mrisID.
   */
  fun hasLocations() = queryType?.isAddressOrListingId().orFalse() ||
    toSearchQuery().locations?.any {
      it.address != null ||
        it.mrisID != null
    } == true

  /**
   * True for LISTING_IDS or AGENT_NAME, or when prefixType is ADDRESS. With a null queryType, only
   * the prefix check counts.
   */
  fun usesAllStatuses() = queryType?.run {
    isListingOrAgent()
  } == true || prefixType == PrefixType.ADDRESS

  /**
   * With a null suggestionSource, the && stops at false and SessionManager is never consulted.
   */
  fun isNamedSearch() = suggestionSource?.let { it.isNamedSource() }.orFalse() &&
    SessionManager.isNamedSearchEnabled(regionId)

  fun isPartialSearch(): Boolean {
    return queryType == QueryType.PARTIAL_ADDRESS ||
      queryType == QueryType.PARTIAL_STREET
  }

  /**
   * SCHOOL_DISTRICT is left out here. isSchoolRelated is the check that adds it.
   */
  fun isSchoolSearch(): Boolean {
    return queryType == QueryType.SCHOOLS ||
      isSchoolsWithoutBoundary() ||
      isPrivateSchoolSearch()
  }

  fun isSchoolDistrictSearch(): Boolean {
    return queryType == QueryType.SCHOOL_DISTRICT
  }

  fun isSchoolRelated(): Boolean {
    return isSchoolSearch() || isSchoolDistrictSearch()
  }

  fun isPrivateSchoolSearch(): Boolean {
    return queryType == QueryType.PRIVATE_SCHOOLS
  }
}
