package unnamed

import apiv3.gen.boards.service.GetBoardsBadgesSummaryRequest
import apiv3.gen.deals.dealsservice.DeleteDealRequest
import apiv3.gen.deals.dealsservice.GetDealRequest
import apiv3.gen.deals.dealsservice.GetDealsRequest
import apiv3.gen.deals.dealsservice.UpdateDealRequest
import com.cydevex.corelibrary.models.Resource

/**
 * The deals service calls as suspend functions. Each result carries the service response (or the
 * failure) in a Resource; nothing is thrown.
 */
interface DealsRepository {
    suspend fun getTeams(): Resource<Any?>

    suspend fun getDeal(dealId: String, request: GetDealRequest): Resource<Any?>

    suspend fun updateDealListing(dealId: String, request: UpdateDealRequest): Resource<Any?>

    suspend fun getDeals(request: GetDealsRequest): Resource<Any?>

    suspend fun deleteDeal(dealId: String, request: DeleteDealRequest): Resource<Any?>

    suspend fun updateDeal(dealId: String, request: UpdateDealRequest): Resource<Any?>

    suspend fun getBoardBadgeSummaries(request: GetBoardsBadgesSummaryRequest): Resource<Any?>

    suspend fun autoAttachCollectionToDeal(collectionId: String, contactIds: List<String>): Resource<Any?>
}
