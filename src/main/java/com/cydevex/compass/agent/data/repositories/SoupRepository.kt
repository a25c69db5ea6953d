/*
 * Turns each profile or listing lookup into one suspending call. Each method fills a request
 * object from its arguments and sends it through the soup service. The caller then suspends on the
 * IO dispatcher until the returned subscription reports a value or an error. A value is cast to
 * the matching response type and its payload is wrapped in Resource.success. An error is wrapped
 * in Resource.error instead of being thrown. The methods share no state beyond the injected
 * service, and each registers a cancellation handler that disposes its own subscription.
 */
package com.cydevex.compass.agent.data.repositories

import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.soup.models.AgentProfile
import apiv3.gen.soup.models.ContactType
import apiv3.gen.soup.models.EntityProfile
import apiv3.gen.soup.models.EntityType
import apiv3.gen.soup.models.ListingStatus
import apiv3.gen.soup.models.Period
import apiv3.gen.soup.models.ProfileFilters
import apiv3.gen.soup.models.ProfileQuery
import apiv3.gen.soup.models.SalesManagerProfile
import apiv3.gen.soup.models.TeamProfile
import apiv3.gen.soup.service.AgentProfileRequest
import apiv3.gen.soup.service.AgentProfileResponse
import apiv3.gen.soup.service.EntityProfileRequest
import apiv3.gen.soup.service.EntityProfileResponse
import apiv3.gen.soup.service.LoadListingsRequest
import apiv3.gen.soup.service.LoadListingsResponse
import apiv3.gen.soup.service.SalesManagerProfileRequest
import apiv3.gen.soup.service.SalesManagerProfileResponse
import apiv3.gen.soup.service.TeamProfileRequest
import apiv3.gen.soup.service.TeamProfileResponse

import com.cydevex.corelibrary.models.Resource

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.ListingsApi
import unnamed.SoupService
import unnamed.orDefault

// Wraps the callback-based soup service calls into suspending functions returning a Resource.
class SoupRepository(private val soupService: SoupService) : ListingsApi {

    /**
     * The entity id goes both into the call argument and into request.id. Listings are turned off,
     * so only the profile itself is requested, narrowed by the period and location filters.
     */
    override suspend fun getTeamProfile(entityId: String, period: Period, location: String) = withContext(Dispatchers.IO) {
        suspendCancellableCoroutine<Resource<TeamProfile>> { cont ->
            val request = TeamProfileRequest()
            request.id = entityId
            val filters = ProfileFilters()
            filters.period = period
            filters.location = location
            request.filters = filters
            request.includeListings = false

            val subscription = soupService.getTeamProfile(entityId, request)
                .subscribe(onNext = { cont.resume(Resource.success((it.result as TeamProfileResponse).profile)) }, onError = { cont.resume(Resource.error(it)) })
            // Registered only after subscribing, so a cancellation that arrives while the caller
            // waits disposes the live subscription.
            cont.invokeOnCancellation { subscription.dispose() }
        }
    }

    override suspend fun getSalesManagerProfile(entityId: String, includeAgents: Boolean) = withContext(Dispatchers.IO) {
        suspendCancellableCoroutine<Resource<SalesManagerProfile>> { cont ->
            val request = SalesManagerProfileRequest()
            // Only the agent flag is set on this request. No period or location filters are sent
            // for a sales manager profile.
            request.setIncludeAgents(includeAgents)

            val subscription = soupService.getSalesManagerProfile(entityId, request)
                .subscribe(onNext = { cont.resume(Resource.success((it.result as SalesManagerProfileResponse).profile)) }, onError = { cont.resume(Resource.error(it)) })
            cont.invokeOnCancellation { subscription.dispose() }
        }
    }

    /**
     * Unlike getTeamProfile, request.id is left unset here, so the entity id reaches the service
     * only as the call argument.
     */
    override suspend fun getAgentProfile(entityId: String, period: Period, location: String) = withContext(Dispatchers.IO) {
        suspendCancellableCoroutine<Resource<AgentProfile>> { cont ->
            val request = AgentProfileRequest()
            val filters = ProfileFilters()
            filters.period = period
            filters.location = location
            request.filters = filters
            request.includeListings = false

            val subscription = soupService.getAgentProfile(entityId, request)
                .subscribe(onNext = { cont.resume(Resource.success((it.result as AgentProfileResponse).profile)) }, onError = { cont.resume(Resource.error(it)) })
            cont.invokeOnCancellation { subscription.dispose() }
        }
    }

    override suspend fun getEntityProfile(entityId: String, period: Period) = withContext(Dispatchers.IO) {
        suspendCancellableCoroutine<Resource<EntityProfile>> { cont ->
            val request = EntityProfileRequest()
            val filters = ProfileFilters()
            filters.period = period
            request.filters = filters

            // The entity id is sent as the query's urlName because getEntityProfile is called with
            // the request alone and takes no separate id argument.
            val query = ProfileQuery()
            query.urlName = entityId
            request.query = query

            val subscription = soupService.getEntityProfile(request)
                .subscribe(onNext = { cont.resume(Resource.success((it.result as EntityProfileResponse).profile)) }, onError = { cont.resume(Resource.error(it)) })
            cont.invokeOnCancellation { subscription.dispose() }
        }
    }

    /**
     * Unlike the profile calls, this one sends contact type, entity type, listing status and
     * paging values as well as the period and location filters.
     */
    override suspend fun loadListings(entityId: String, contactType: ContactType, entityType: EntityType, location: String, period: Period, status: ListingStatus?, offset: Int, limit: Int) = withContext(Dispatchers.IO) {
        suspendCancellableCoroutine<Resource<Pair<List<ProcessedListing>, Int>>> { cont ->
            val request = LoadListingsRequest()
            request.contactType = contactType
            request.entityType = entityType
            val filters = ProfileFilters()
            filters.period = period
            filters.location = location
            request.filters = filters
            // A null status is assigned as is, so the request then carries no listing status at
            // all.
            request.listingStatus = status
            // Offset and limit are copied unchanged, so any paging arithmetic belongs to the
            // caller.
            request.offset = offset
            request.limit = limit

            // A successful result pairs the returned page of listings with the count from the
            // response. A caller can compare offset plus page size against that count to decide
            // whether to load more.
            val subscription = soupService.loadListings(entityId, request)
                .subscribe(onNext = {
                    (it.result as LoadListingsResponse).let {
                        // A null listings list becomes an empty list, so a successful result never
                        // carries null listings. The total count goes through orDefault before
                        // pairing.
                        cont.resume(Resource.success(Pair(it.listings ?: listOf(), it.count.orDefault())))
                    }
                }, onError = { cont.resume(Resource.error(it)) })
            cont.invokeOnCancellation { subscription.dispose() }
        }
    }

}
