package unnamed

import apiv3.gen.deals.dealsmodel.TeamMember
import apiv3.gen.deals.dealsservice.DealsFilterQuery
import apiv3.gen.deals.dealsservice.DealsPagination
import apiv3.gen.deals.dealsservice.GetDealsRequest
import com.cydevex.compass.businessTracker.models.CollaborateFilter
import com.cydevex.compass.businessTracker.repositories.ViewAllDealRepo
import com.cydevex.corelibrary.models.Resource

/** What the deals filter screen needs: the members of the user's teams and the count of deals a filter matches. */
class CollaborateFilterUseCase(private val apiRepository: ViewAllDealRepo) {

    /** Every member of every team the user belongs to, each person once. */
    suspend fun getTeamMembers(): Resource<List<TeamMember>> {
        val result = apiRepository.getTeams()
        if (result.status != Resource.Status.SUCCESS) return Resource.error(result.error)
        val members = result.data?.teamMemberData.orEmpty()
            .flatMap { it.team?.members.orEmpty() }
            .distinctBy { it.personID }
        return Resource.success(members)
    }

    /** The number of deals matching the filter; a null list in the filter does not restrict. */
    suspend fun getTotalDealsCount(filter: CollaborateFilter): Resource<Int> =
        apiRepository.getDealsCount(GetDealsRequest().apply {
            query = DealsFilterQuery().apply {
                filter.dealTypes?.let { type = it }
                filter.owners?.let { ownerPersonIds = it }
                transactionPhase = filter.transactionPhases
            }
            pagination = DealsPagination().apply { limit = 1 }
        })
}
