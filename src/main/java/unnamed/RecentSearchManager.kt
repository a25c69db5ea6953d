package unnamed

import apiv3.gen.listing.ListingType
import com.cydevex.corelibrary.models.RecentSearches
import com.cydevex.corelibrary.models.SearchToken
import com.cydevex.corelibrary.models.SearchTokenViewModel
import com.cydevex.corelibrary.services.settings.CompassSettings
import com.cydevex.corelibrary.services.settings.SettingScope
import java.util.Locale

/**
 * The user's recent searches, newest first, kept in the user's settings (none while signed out).
 * A search made again moves to the front instead of appearing twice; at most [limit] are kept.
 */
class RecentSearchManager(
    private val settings: CompassSettings,
    private val limit: Int = 20
) {
    private val key = "recentSearches"

    private fun stored(): List<SearchToken> =
        settings.getObject(key, SettingScope.USER, RecentSearches(null), false)?.recents.orEmpty()

    /**
     * The recents for the listing kind (sales or rentals) whose title or query holds the typed
     * text, ignoring case; empty text matches all. Without a listing type every recent counts.
     */
    fun recentSearches(query: String, listingType: ListingType?): List<SearchToken> {
        val text = query.trim().lowercase(Locale.US)
        return stored().filter { token ->
            val sameKind = listingType == null || token.listingType == null ||
                token.listingType!!.isRental() == listingType.isRental()
            val matches = text.isEmpty() ||
                token.title?.lowercase(Locale.US)?.contains(text) == true ||
                token.query?.lowercase(Locale.US)?.contains(text) == true
            sameKind && matches
        }
    }

    fun addRecentSearch(token: SearchToken) {
        val recents = (listOf(token) + stored().filter { it != token }).take(limit)
        settings.putObject(RecentSearches(recents), key, SettingScope.USER, false)
    }

    /**
     * The token a tapped suggestion row applies: the row's token with the chosen kind, listing
     * type and ids, in the row's geography (else the given one). Section headers apply nothing.
     */
    fun tokenForRow(
        row: SearchTokenViewModel,
        queryType: SearchToken.QueryType?,
        listingType: ListingType,
        listingId: String?,
        locationId: String?,
        buildingId: String?,
        geography: String?
    ): SearchToken? {
        if (row.isSectionHeader || queryType == null) return null
        val source = row.searchToken
        return SearchToken(
            regionId = row.geography ?: geography ?: source.regionId,
            query = source.query,
            queryType = queryType,
            listingId = listingId,
            listingType = listingType,
            locationId = locationId,
            schoolDistrictId = source.schoolDistrictId,
            customShape = source.customShape,
            prefixType = source.prefixType,
            prefix = source.prefix,
            isKeywordSearch = source.isKeywordSearch,
            title = row.title ?: source.title,
            subtitle = row.subtitle ?: source.subtitle,
            suggestionSource = source.suggestionSource,
            buildingIDSHA = source.buildingIDSHA,
            buildingId = buildingId
        )
    }
}

/** Searches worth offering again later: places and texts, not shortcuts or list toggles. */
fun SearchToken.isRecentSearchable(): Boolean = queryType != null && queryType !in setOf(
    SearchToken.QueryType.NEARBY,
    SearchToken.QueryType.RECOMMENDED,
    SearchToken.QueryType.RECENTS,
    SearchToken.QueryType.RECENT_VIEWED_LISTINGS,
    SearchToken.QueryType.SEARCH_UI_BUILDER
)
