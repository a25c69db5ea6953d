package unnamed

import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.soup.models.AgentProfile
import apiv3.gen.soup.models.ContactType
import apiv3.gen.soup.models.EntityProfile
import apiv3.gen.soup.models.EntityType
import apiv3.gen.soup.models.ListingStatus
import apiv3.gen.soup.models.Period
import apiv3.gen.soup.models.SalesManagerProfile
import apiv3.gen.soup.models.TeamProfile
import com.cydevex.corelibrary.models.Resource

/**
 * The agent/team profile data of the profile screens, as suspend calls; each outcome (data or
 * error) comes back as a Resource. Implemented by SoupRepository over the soup service.
 */
interface ListingsApi {

    suspend fun getTeamProfile(entityId: String, period: Period, location: String): Resource<TeamProfile>

    suspend fun getSalesManagerProfile(entityId: String, includeAgents: Boolean): Resource<SalesManagerProfile>

    suspend fun getAgentProfile(entityId: String, period: Period, location: String): Resource<AgentProfile>

    suspend fun getEntityProfile(entityId: String, period: Period): Resource<EntityProfile>

    /** One page of the entity's listings with the total count; offset defaults to the first page. */
    suspend fun loadListings(
        entityId: String,
        contactType: ContactType,
        entityType: EntityType,
        location: String,
        period: Period,
        status: ListingStatus?,
        offset: Int = 0,
        limit: Int
    ): Resource<Pair<List<ProcessedListing>, Int>>
}
