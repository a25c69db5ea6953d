package com.cydevex.compass.models.search

import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.searchsuggest.searchsuggestmodelv2.SuggestionCategory
import apiv3.gen.searchsuggest.searchsuggestmodelv2.SuggestionSource
import com.cydevex.corelibrary.models.User
import java.util.UUID
import unnamed.AnalyticsHolder
import unnamed.UserUtils

/**
 * The analytics events of search suggest: the results shown for typed text, the suggestion
 * chosen, the whole suggest session, a tap on a suggestion row, and listings viewed from a search.
 * Nothing is sent while no tracker is set.
 */
object SearchSuggestAnalytics {

    /** Where a listing was shown when it was viewed. */
    enum class DisplayType(val value: String) {
        FullScreen("full_screen")
    }

    /** The part of the app a listing view came from. */
    enum class ListingFeature(val value: String) {
        Search("search")
    }

    /** The suggestion the user chose for the text typed in one search. */
    fun trackSuggestion(
        searchId: UUID,
        searchSessionId: String?,
        selectedSuggestion: String?,
        searchText: String,
        user: User?
    ) {
        AnalyticsHolder.tracker?.track(
            "Search Suggestion Selected",
            mapOf(
                "searchId" to searchId.toString(),
                "Suggest Session Id" to searchSessionId,
                "Selected Suggestion" to selectedSuggestion,
                "Search Text" to searchText,
                "User Type" to UserUtils.getUserType(user)
            )
        )
    }

    /** One suggest response that was shown for the typed text. */
    fun trackSuggestResults(
        requestId: UUID,
        query: String,
        personId: String?,
        suggestSessionId: String?,
        suggestRequestId: String?
    ) {
        AnalyticsHolder.tracker?.track(
            "Search Suggest Results",
            mapOf(
                "Request Id" to requestId.toString(),
                "Query" to query,
                "Person Id" to personId,
                "Suggest Session Id" to suggestSessionId,
                "Suggest Request Id" to suggestRequestId
            )
        )
    }

    /** The suggest session as it ended: the last typed text and the ids of its last response. */
    fun trackSuggestSession(
        requestId: UUID,
        suggestSessionId: String?,
        suggestRequestId: String?,
        queryText: String,
        user: User?
    ) {
        AnalyticsHolder.tracker?.track(
            "Search Suggest Session",
            mapOf(
                "Request Id" to requestId.toString(),
                "Suggest Session Id" to suggestSessionId,
                "Suggest Request Id" to suggestRequestId,
                "Query" to queryText,
                "User Type" to UserUtils.getUserType(user)
            )
        )
    }

    /** A tap on one suggestion row, with the row's section, position and token. */
    fun trackSuggestionClick(
        sectionTitle: String,
        regionTooFar: Boolean,
        category: SuggestionCategory?,
        query: String,
        user: User?,
        requestId: UUID,
        locationId: String?,
        source: SuggestionSource?,
        regionId: String?,
        title: String?,
        subtitle: String?,
        suggestSessionId: String?,
        position: Int,
        suggestRequestId: String?,
        recommendation: String?,
        extraParams: List<Any>
    ) {
        AnalyticsHolder.tracker?.track(
            "Search Suggestion Clicked",
            mapOf(
                "Section" to sectionTitle,
                "Region Too Far" to regionTooFar,
                "Category" to category?.name,
                "Query" to query,
                "User Type" to UserUtils.getUserType(user),
                "Request Id" to requestId.toString(),
                "Location Id" to locationId,
                "Source" to source?.name,
                "Region Id" to regionId,
                "Title" to title,
                "Subtitle" to subtitle,
                "Suggest Session Id" to suggestSessionId,
                "Position" to position,
                "Suggest Request Id" to suggestRequestId,
                "Recommendation" to recommendation,
                "Extra" to extraParams.joinToString(",")
            )
        )
    }

    /** A listing looked at from a search result. */
    fun logListingView(listing: ProcessedListing, displayType: DisplayType, feature: ListingFeature, searchId: String?) {
        AnalyticsHolder.tracker?.track(
            "Listing Viewed",
            mapOf(
                "ListingIdSHA" to listing.listingIDSHA,
                "Display Type" to displayType.value,
                "Feature" to feature.value,
                "searchId" to searchId
            )
        )
    }
}
