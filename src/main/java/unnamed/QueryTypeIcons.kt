/*
 * Maps each search query type to the drawable its suggestion header shows. The when has no else,
 * so every QueryType value is listed and a new value needs a branch here before the code compiles.
 */
package unnamed

import com.cydevex.compass.R
import com.cydevex.corelibrary.models.SearchToken

/**
 * The icon a suggestion section's header shows before its title, by the section's query type:
 * places, schools, buildings, agents, recents, listing ids, and the search icon for the rest.
 */
object QueryTypeIcons {
    fun iconFor(queryType: SearchToken.QueryType): Int = when (queryType) {
        // Addresses, streets, regions, nearby and drawn boundaries all share the location pin.
        SearchToken.QueryType.ADDRESSES,
        SearchToken.QueryType.PARTIAL_ADDRESS,
        SearchToken.QueryType.STREETS,
        SearchToken.QueryType.PARTIAL_STREET,
        SearchToken.QueryType.CITIES,
        SearchToken.QueryType.NEIGHBORHOODS,
        SearchToken.QueryType.ZIP_CODES,
        SearchToken.QueryType.PLACES,
        SearchToken.QueryType.NEARBY,
        SearchToken.QueryType.CUSTOM_BOUNDARY -> R.drawable.ic_suggest_location
        // Every school variant, including districts, uses the school icon.
        SearchToken.QueryType.SCHOOLS,
        SearchToken.QueryType.SCHOOLS_WO_BOUNDARY,
        SearchToken.QueryType.PRIVATE_SCHOOLS,
        SearchToken.QueryType.SCHOOL_DISTRICT -> R.drawable.ic_suggest_school
        // Building searches by address or by name share one icon.
        SearchToken.QueryType.BUILDINGS,
        SearchToken.QueryType.BUILDING_ADDRESSES,
        SearchToken.QueryType.BUILDING_NAMES -> R.drawable.ic_suggest_building
        // Agent-name suggestions get their own icon.
        SearchToken.QueryType.AGENT_NAME -> R.drawable.ic_suggest_agent
        // Recent searches and recently viewed listings share the recent icon.
        SearchToken.QueryType.RECENTS,
        SearchToken.QueryType.RECENT_VIEWED_LISTINGS -> R.drawable.ic_suggest_recent
        // Listing-id lookups get their own icon.
        SearchToken.QueryType.LISTING_IDS -> R.drawable.ic_suggest_listing
        // Keyword, recommended and builder searches have no icon of their own and use the search
        // icon.
        SearchToken.QueryType.KEYWORDS,
        SearchToken.QueryType.RECOMMENDED,
        SearchToken.QueryType.SEARCH_UI_BUILDER -> R.drawable.ic_search
    }
}
