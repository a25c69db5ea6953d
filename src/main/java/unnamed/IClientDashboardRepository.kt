package unnamed

import com.cydevex.corelibrary.models.Resource

/**
 * The dashboard's sections in one go: for a client (by deal id) or, without one, for the signed-in
 * consumer. userId picks the recently viewed listings.
 */
interface IClientDashboardRepository {

    suspend fun getDashboardSections(dealId: String?, userId: String?): Resource<ClientDashboardAggregation>

    suspend fun getDashboardMoreSection(dealId: String?, userId: String?): Resource<MoreSectionAggregation>
}
