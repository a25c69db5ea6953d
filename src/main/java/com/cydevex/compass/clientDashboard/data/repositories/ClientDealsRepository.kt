package com.cydevex.compass.clientDashboard.data.repositories

import com.cydevex.compass.clientDashboard.data.dataSources.clientDeal.ClientDealLocalDataSource
import com.cydevex.compass.clientDashboard.data.dataSources.clientDeal.ClientDealRemoteDataSource
import com.cydevex.compass.clientDashboard.data.entities.ClientDeal
import com.cydevex.corelibrary.models.Resource
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in client's deals: fetched from the back-end into the device's table, read from there
 * (the selected, that is active, deal and the accepted ones), and the client's answer to a deal
 * invitation.
 */
class ClientDealsRepository private constructor(
    private val remoteDataSource: ClientDealRemoteDataSource,
    private val localDataSource: ClientDealLocalDataSource
) {

    /** The active deal, null while there is none. */
    val selectedDeal: Flow<ClientDeal?> = localDataSource.observeActiveDeal()

    /** The deal the client declined last, null while there is none. */
    val lastDeclinedDeal: Flow<ClientDeal?> = localDataSource.observeLastDeclinedDeal()

    /** The deals the client can switch to: not declined and not the active one. */
    val deals: Flow<Resource<List<ClientDeal>>> = localDataSource.getSelectableDeals()

    /** Makes the deal the active one. */
    suspend fun selectDeal(dealId: String) {
        localDataSource.setActiveDeal(dealId)
    }

    /** Stores the deal's invite state (0 invited, 1 accepted, 2 declined). */
    suspend fun updateInviteState(dealId: String, inviteState: Int) {
        localDataSource.updateDealStatus(dealId, inviteState)
    }

    /** The deals the client accepted. */
    fun observeDeals(): Flow<Resource<List<ClientDeal>>> = localDataSource.getAcceptedDeals()

    /** Loads the client's deals and stores them; a failure comes back as Resource.error. */
    suspend fun fetchDeals(): Resource<List<ClientDeal>> =
        try {
            val deals = remoteDataSource.getClientDeals()
            localDataSource.insertClientDeals(deals)
            Resource.success(deals)
        } catch (e: Exception) {
            Resource.error(e)
        }

    /** Accepts the invitation to the deal for the user, then stores the deal as accepted if the back end agreed. */
    suspend fun acceptInvitation(dealId: String, userId: String): Resource<Boolean> =
        try {
            val accepted = remoteDataSource.acceptDealInvite(dealId, userId)
            if (accepted) localDataSource.acceptDeal(dealId)
            Resource.success(accepted)
        } catch (e: Exception) {
            Resource.error(e)
        }

    /** Declining is kept on the device: the deal leaves the lists and counts as declined last. */
    suspend fun declineInvitation(dealId: String) {
        localDataSource.updateDealStatus(dealId, 2)
    }

    companion object {
        fun create(
            clientDealRemoteDataSource: ClientDealRemoteDataSource,
            clientDealLocalDataSource: ClientDealLocalDataSource
        ) = ClientDealsRepository(clientDealRemoteDataSource, clientDealLocalDataSource)
    }
}
