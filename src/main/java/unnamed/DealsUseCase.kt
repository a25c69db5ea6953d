package unnamed

import apiv3.gen.deals.dealsservice.EnrichOptions
import apiv3.gen.deals.dealsservice.GetDealRequest
import apiv3.gen.deals.dealsservice.GetDealResponse
import apiv3.gen.deals.dealsservice.UpdateDealRequest
import com.cydevex.corelibrary.models.Resource

/** One deal: read it with the given enrichments, update it, or take its listing off it. */
class DealsUseCase(private val repository: DealsRepository) {

    suspend fun getDeal(dealId: String, enrichOptions: List<EnrichOptions>): Resource<Any?> =
        repository.getDeal(dealId, GetDealRequest().apply {
            this.dealId = dealId
            this.enrichOptions = enrichOptions
        })

    suspend fun updateDeal(dealId: String, request: UpdateDealRequest): Resource<Any?> =
        repository.updateDeal(dealId, request)

    /** Removes the deal's listing folders that hold a listing; a deal with none is left as it is. */
    suspend fun deleteDealListing(dealId: String): Resource<Any?> {
        val dealResource = getDeal(dealId, listOf(EnrichOptions.LISTING_FOLDERS_FULL_DETAILS))
        if (dealResource.status != Resource.Status.SUCCESS) return dealResource
        val folderIds = (dealResource.data as GetDealResponse?)?.deal?.listingFolders?.data
            ?.filter { it.listing != null }?.mapNotNull { it.id }.orEmpty()
        if (folderIds.isEmpty()) return dealResource
        return repository.updateDealListing(dealId, UpdateDealRequest().apply {
            dealID = dealId
            listingFolderIdsToDelete = folderIds
        })
    }
}
