package unnamed

import apiv3.gen.search.search.Location
import apiv3.gen.searchsuggest.searchsuggestmodelv2.SuggestionSource
import com.cydevex.corelibrary.models.SearchToken

/** Builds the search-query Location that a typed search token stands for. */
object SearchLocations {

    /**
     * The query text goes in the field of its type (address, listing id, building address or name,
     * street), in the region's geography. Other types have no such location and give null.
     */
    fun create(type: SearchToken.QueryType, text: String, regionId: String): Location? {
        val location = Location().apply { geography = regionId }
        when (type) {
            SearchToken.QueryType.ADDRESSES -> location.address = text
            SearchToken.QueryType.LISTING_IDS -> location.mrisID = text
            SearchToken.QueryType.BUILDING_ADDRESSES -> location.buildingAddress = text
            SearchToken.QueryType.BUILDING_NAMES -> location.buildingName = text
            SearchToken.QueryType.STREETS -> location.street = text
            else -> return null
        }
        return location
    }
}

/** Sources that name a building rather than a place. */
fun SuggestionSource.isNamedSource(): Boolean =
    this == SuggestionSource.BUILDING_NAME || this == SuggestionSource.NEW_BUILDING_NAME
