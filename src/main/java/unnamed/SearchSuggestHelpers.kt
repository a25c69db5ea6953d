package unnamed

import apiv3.gen.searchsuggest.searchsuggestmodelv2.SearchSuggestResponseV2
import apiv3.gen.searchsuggest.searchsuggestmodelv2.Suggestion
import apiv3.gen.searchsuggest.searchsuggestmodelv2.SuggestionSource
import com.cydevex.corelibrary.models.SearchToken

// How a suggest response maps onto the search token kinds the suggestion list shows.

/**
 * The suggestions of each section, keyed by the token kind of its category. Categories with no
 * token kind are left out; two categories of one kind are joined in response order.
 */
fun SearchSuggestResponseV2.suggestionsByType(): Map<SearchToken.QueryType, List<Suggestion>> {
    val byType = LinkedHashMap<SearchToken.QueryType, MutableList<Suggestion>>()
    categories.orEmpty().forEach { category ->
        val type = SearchToken.QueryType.fromSuggestionCategory(category.name) ?: return@forEach
        byType.getOrPut(type) { mutableListOf() }.addAll(category.items.orEmpty())
    }
    return byType
}

/**
 * The order of the server sections: the response's category order, each kind once. For empty
 * typed text the recommended rows come first.
 */
fun SearchSuggestResponseV2.sectionOrder(isEmpty: Boolean): List<SearchToken.QueryType> {
    val order = categories.orEmpty().mapNotNull { SearchToken.QueryType.fromSuggestionCategory(it.name) }.distinct()
    return if (isEmpty) listOf(SearchToken.QueryType.RECOMMENDED) + (order - SearchToken.QueryType.RECOMMENDED) else order
}

/** The token kind a suggestion source stands for; sources the search has no kind for give null. */
fun SuggestionSource.toQueryType(): SearchToken.QueryType? = when (this) {
    SuggestionSource.ADDRESS -> SearchToken.QueryType.ADDRESSES
    SuggestionSource.ADDRESS_FREE_TEXT -> SearchToken.QueryType.PARTIAL_ADDRESS
    SuggestionSource.AGENT, SuggestionSource.AGENT_NAME_FREE_TEXT -> SearchToken.QueryType.AGENT_NAME
    SuggestionSource.CITY, SuggestionSource.LISTING_BASED_CITY -> SearchToken.QueryType.CITIES
    SuggestionSource.ZIP_CODE, SuggestionSource.LISTING_BASED_ZIP_CODE, SuggestionSource.MULTI_ZIP_CODES -> SearchToken.QueryType.ZIP_CODES
    SuggestionSource.SCHOOL, SuggestionSource.LISTING_BASED_SCHOOL -> SearchToken.QueryType.SCHOOLS
    SuggestionSource.SCHOOL_DISTRICT, SuggestionSource.LISTING_BASED_SCHOOL_DISTRICT -> SearchToken.QueryType.SCHOOL_DISTRICT
    SuggestionSource.NEIGHBORHOOD, SuggestionSource.LISTING_BASED_NEIGHBORHOOD -> SearchToken.QueryType.NEIGHBORHOODS
    SuggestionSource.MRSID, SuggestionSource.MULTI_MLS_IDS -> SearchToken.QueryType.LISTING_IDS
    SuggestionSource.BUILDING_ADDRESS -> SearchToken.QueryType.BUILDING_ADDRESSES
    SuggestionSource.BUILDING_NAME, SuggestionSource.NEW_BUILDING_NAME -> SearchToken.QueryType.BUILDING_NAMES
    SuggestionSource.NEW_BUILDING -> SearchToken.QueryType.BUILDINGS
    SuggestionSource.RECENT_LOCATION -> SearchToken.QueryType.RECENTS
    SuggestionSource.STREET -> SearchToken.QueryType.STREETS
    SuggestionSource.STREET_FREE_TEXT -> SearchToken.QueryType.PARTIAL_STREET
    SuggestionSource.KEYWORD_FREE_TEXT, SuggestionSource.FREE_TEXT_SUBQUERIES -> SearchToken.QueryType.KEYWORDS
    SuggestionSource.SEARCH_UI_BUILDER -> SearchToken.QueryType.SEARCH_UI_BUILDER
    SuggestionSource.RECENT_VIEWED_LISTINGS -> SearchToken.QueryType.RECENT_VIEWED_LISTINGS
    SuggestionSource.CUSTOM_SHAPES -> SearchToken.QueryType.CUSTOM_BOUNDARY
    else -> null
}
