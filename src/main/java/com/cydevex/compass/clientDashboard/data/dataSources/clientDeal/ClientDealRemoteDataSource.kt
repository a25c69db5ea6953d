/*
 * Turns three callback-style TmClientsService calls into suspend functions. Each builds a request,
 * subscribes to the returned observable, and resumes the coroutine with a value from onNext or
 * with the error from onError. Two of the calls fetch deals and map the generated deal records
 * into ClientDeal. The third changes a deal's state. No state is kept between calls apart from the
 * injected service.
 */
package com.cydevex.compass.clientDashboard.data.dataSources.clientDeal

import apiv3.gen.tmclients.dealsmodelclient.DealsFilterQueryAsClient
import apiv3.gen.tmclients.dealsmodelclient.EnrichOptionsAsClient
import apiv3.gen.tmclients.tmclientsconstants.TransactionStateAsClient
import apiv3.gen.tmclients.tmclientsservice.GetDealsAsClientRequest
import apiv3.gen.tmclients.tmclientsservice.GetDealsAsClientResponse
import apiv3.gen.tmclients.tmclientsservice.GetDealsRestrictedAsClientRequest
import apiv3.gen.tmclients.tmclientsservice.GetDealsRestrictedAsClientResponse
import apiv3.gen.tmclients.tmclientsservice.UpdateDealStateAsClientRequest
import com.cydevex.compass.clientDashboard.data.entities.ClientDeal
import com.cydevex.compass.clientDashboard.models.AgentInfo
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.InviteStateMapper
import unnamed.TmClientsService
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ClientDealRemoteDataSource(
    private val tmClientsService: TmClientsService,
) {
    /**
     * Fetches the restricted deal list. A missing deals list yields an empty list rather than an
     * error.
     */
    suspend fun getClientDeals() = suspendCancellableCoroutine<List<ClientDeal>> { cont ->
        val observable = tmClientsService.getDealsRestricted(GetDealsRestrictedAsClientRequest())

        observable.subscribe(
            onNext = { response ->
                val deals = (response.result as GetDealsRestrictedAsClientResponse).deals?.map {
                    // A missing id or name becomes an empty string, and a missing agents list
                    // becomes an empty team.
                    ClientDeal(
                        id = it.id.orEmpty(),
                        name = it.name.orEmpty(),
                        type = it.type,
                        inviteState = InviteStateMapper.fromDealState(it.state),
                        owner = AgentInfo.fromCard(it.owner),
                        team = it.agents?.map { agent -> AgentInfo.fromCard(agent) }.orEmpty()
                    )
                }.orEmpty()

                cont.resume(deals)
            },
            onError = {
                cont.resumeWithException(it)
            }
        )
    }

    /**
     * Fetches a single deal by asking for the deal list filtered to this one id and keeping only
     * the first entry.
     */
    suspend fun getClientDealDetails(id: String) = suspendCancellableCoroutine<ClientDeal> { cont ->
        val observable = tmClientsService.getDeals(
            GetDealsAsClientRequest().apply {
                // Asks for owner and agent enrichment; AgentInfo.fromCard then reads the owner and
                // agent cards.
                enrichOptions = listOf(
                    EnrichOptionsAsClient.WITH_OWNER,
                    EnrichOptionsAsClient.WITH_AGENTS
                )
                query = DealsFilterQueryAsClient().apply {
                    dealIds = listOf(id)
                }
            }
        )

        observable.subscribe(
            onNext = { response ->
                val deal = (response.result as GetDealsAsClientResponse).deals?.getOrNull(0)
                if (deal != null) {
                    cont.resume(
                        ClientDeal(
                            id = deal.id.orEmpty(),
                            name = deal.name.orEmpty(),
                            type = deal.type,
                            inviteState = 1,
                            owner = AgentInfo.fromCard(deal.owner),
                            team = deal.agents?.map { AgentInfo.fromCard(it) }.orEmpty()
                        )
                    )
                } else {
                    // A missing or empty deals list fails the call instead of returning a default
                    // deal.
                    cont.resumeWithException(Throwable("deal null from BE"))
                }
            },
            onError = {
                cont.resumeWithException(it)
            })
    }

    /**
     * Resumes with true on any onNext, whatever the response holds. Errors arrive as exceptions,
     * so false is never returned. userId may be null and is passed on as is.
     */
    suspend fun acceptDealInvite(dealId: String, userId: String?) = suspendCancellableCoroutine<Boolean> { cont ->
        val observable = tmClientsService.updateDealState(
            UpdateDealStateAsClientRequest().apply {
                // The this. prefix is needed because the parameters shadow the request properties
                // of the same name.
                this.dealId = dealId
                this.userId = userId
                state = TransactionStateAsClient.ACCEPT_INVITE_SELF
            }
        )

        observable.subscribe(
            onNext = {
                cont.resume(true)
            },
            onError = {
                cont.resumeWithException(it)
            })
    }
}
