/*
 * Delivers the listings from a relations search into the LiveData that getResultsForSearchQuery
 * hands out.
 */
package com.cydevex.compass.viewmodels.listings

import apiv3.ClientResponse
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.userlistingrelation.userlistingrelationservice.ListSearchRelationsResponse

import androidx.lifecycle.MutableLiveData

internal class SearchViewModelGetResultsForSearchQuery(val target: MutableLiveData<List<ProcessedListing>>) : Function1<ClientResponse<ListSearchRelationsResponse>, Unit>
{
    override fun invoke(it: ClientResponse<ListSearchRelationsResponse>)
    {
        // Cached answers are skipped. A null relation list posts an empty list, and relations
        // without a listing are dropped.
        if (it.source != ClientResponse.Source.NETWORK) return
        target.postValue(it.result.listingRelations?.mapNotNull { listing -> listing.listing } ?: emptyList())
    }
}
