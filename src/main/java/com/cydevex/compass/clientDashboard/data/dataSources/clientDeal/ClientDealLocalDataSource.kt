/*
 * Wraps ClientDealsDao so that deal lists can be observed as flows and incoming deals can be
 * written back. The read methods pass DAO flows through, either combining the active and inactive
 * streams or wrapping results in Resource. insertClientDeals merges a fresh list with the stored
 * state (the current active id and each deal's declined flag) before it calls replaceDeals. The
 * insert and activation paths switch to ioDispatcher, while the invite-state setters run on the
 * caller's context.
 */
package com.cydevex.compass.clientDashboard.data.dataSources.clientDeal

import com.cydevex.compass.clientDashboard.data.daos.ClientDealsDao
import com.cydevex.compass.clientDashboard.data.entities.ClientDeal
import com.cydevex.compass.clientDashboard.extensions.sortWithStateAndName
import com.cydevex.corelibrary.models.Resource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import unnamed.ErrorReporterProvider
import unnamed.FeatureFlags

class ClientDealLocalDataSource(
    private val clientDealsDao: ClientDealsDao,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    fun observeDeals(): Flow<List<ClientDeal>> {
        return clientDealsDao.getInvited()
    }

    fun observeAllDeals(): Flow<List<ClientDeal>> {
        // combine emits only after both DAO flows have emitted once. A null active deal is
        // dropped, and any active deal is placed first, ahead of the inactive ones.
        return combine(clientDealsDao.getActive(), clientDealsDao.getInactive()) { active, inactive ->
            listOfNotNull(active) + inactive
        }
    }

    fun observeActiveDeal(): Flow<ClientDeal?> {
        return clientDealsDao.getActive()
    }

    fun observeLastDeclinedDeal(): Flow<ClientDeal?> {
        return clientDealsDao.getMostRecentDeclined()
    }

    /**
     * Inactive deals are wrapped in Resource.success after sortWithStateAndName orders them.
     */
    fun getSelectableDeals(): Flow<Resource<List<ClientDeal>>> {
        return try {
            clientDealsDao.getInactive().map { deals ->
                Resource.success(deals.sortWithStateAndName())
            }
        } catch (e: Exception) {
            flowOf(Resource.error(e))
        }
    }

    fun getAcceptedDeals(): Flow<Resource<List<ClientDeal>>> {
        return try {
            clientDealsDao.getInvited().map { deals ->
                Resource.success(deals)
            }
        } catch (e: Exception) {
            flowOf(Resource.error(e))
        }
    }

    /**
     * Runs on ioDispatcher so the reads and the replace all happen off the caller's thread.
     */
    suspend fun insertClientDeals(clientDeals: List<ClientDeal>) = withContext(ioDispatcher) {
        try {
            // Get current active deal before replacing
            val activeDeal = clientDealsDao.getActiveSuspend()

            // Get all existing deals to check declined status
            val existingDeals = clientDealsDao.getAll()

            // Preserve active state, set default invite state if missing, and restore declined state
            var hasActive = false
            clientDeals.forEach { deal ->
                deal.isActive = deal.id == activeDeal?.id
                if (deal.isActive) hasActive = true

                // Restore declined status from existing deals
                val existingDeal = existingDeals.firstOrNull { it.id == deal.id }
                if (existingDeal != null) {
                    // Set default invite state if not already set
                    if (deal.inviteState == 0) {
                        deal.inviteState = 2
                    }
                    // Preserve declined status
                    deal.isMostRecentlyDeclined = existingDeal.isMostRecentlyDeclined
                }
            }

            // If no deal is active, activate the first sorted deal whose invite state is not 2,
            // or, with selection enabled and deal ordering disabled, the first one in invite state 1
            if (!hasActive) {
                val featureFlags = FeatureFlags
                if (featureFlags.isDealOrderingEnabled() || !featureFlags.isSelectionEnabled()) {
                    // If no deal meets the condition, firstOrNull returns null and every deal is
                    // saved with isActive false.
                    clientDeals.sortWithStateAndName()
                        .firstOrNull { it.inviteState != 2 }?.let {
                            it.isActive = true
                        }
                } else {
                    clientDeals.sortWithStateAndName()
                        .firstOrNull { it.inviteState == 1 }?.let {
                            it.isActive = true
                        }
                }
            }

            // This is reached only if the preceding steps did not throw.
            clientDealsDao.replaceDeals(clientDeals)
        } catch (e: Exception) {
            // A failure is logged and swallowed, so callers get no error. Nothing is logged when
            // reporter is null.
            ErrorReporterProvider.reporter?.log(
                message = "Error inserting client deals",
                throwable = e
            )
        }
    }


    suspend fun setActiveDeal(id: String) {
        withContext(ioDispatcher) {
            clientDealsDao.activateDeal(id)
        }
    }

    suspend fun updateDealStatus(id: String, status: Int) {
        clientDealsDao.setInviteState(id, status)
    }

    suspend fun acceptDeal(id: String) {
        // Invite state 1 is the value the selection branch in insertClientDeals looks for when it
        // activates a deal.
        clientDealsDao.setInviteState(id, 1)
    }

    suspend fun deleteDeal(id: String) {
        // Delegates to the DAO's decline query rather than removing a row here.
        clientDealsDao.decline(id)
    }
}
