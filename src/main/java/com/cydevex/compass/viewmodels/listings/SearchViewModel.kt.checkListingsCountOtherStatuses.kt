/*
 * Handles the answer to the facet search sent after a list page returned zero results. It stores
 * the per-status counts on the view model, picks the empty state, and then ends both loading
 * flags.
 */
package com.cydevex.compass.viewmodels.listings

import apiv3.ClientResponse
import apiv3.gen.listing.ListingType
import apiv3.gen.userlistingrelation.userlistingrelationservice.ListSearchRelationsResponse
import apiv3.gen.userlistingrelation.userlistingrelationservice.SearchRelationsRequest

import unnamed.countRentalStatuses
import unnamed.countSaleStatuses

internal class SearchViewModelCheckListingsCountOtherStatuses(
    val request: SearchRelationsRequest,
    val model: SearchViewModel
) : Function1<ClientResponse<ListSearchRelationsResponse>, Unit> {
    override fun invoke(it: ClientResponse<ListSearchRelationsResponse>) {
        // Cached answers change nothing and leave the loading flags as they were.
        if (it.source == ClientResponse.Source.CACHE) return
        val listingType = request.searchQuery?.listingTypes?.firstOrNull()
        // Sale statuses are read only when the first type is SALES; any other type, or none, reads
        // rental statuses. Empty counts are stored as null and show EMPTY, while non-empty counts
        // show SUGGESTIONS.
        if (listingType == ListingType.SALES) {
            val saleCounts = it.result.countSaleStatuses()
            model.saleStatusCounts = saleCounts.takeUnless { d -> d.isEmpty() }
            model.emptyStateView.value = if (saleCounts.isEmpty()) SearchViewModel.EmptyState.EMPTY else SearchViewModel.EmptyState.SUGGESTIONS
        } else {
            val rentalCounts = it.result.countRentalStatuses()
            model.rentalStatusCounts = rentalCounts.takeUnless { d -> d.isEmpty() }
            model.emptyStateView.value = if (rentalCounts.isEmpty()) SearchViewModel.EmptyState.EMPTY else SearchViewModel.EmptyState.SUGGESTIONS
        }
        model.listingsLoading.value = false
        model.loadingMore.value = false
    }
}
