package com.cydevex.compass.clientDashboard.data.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cydevex.compass.clientDashboard.data.entities.ClientDeal
import kotlinx.coroutines.flow.Flow
import unnamed.DeclinedDeal

/**
 * The client's deals kept on the device (table ClientDeals), with their invite state (0 invited,
 * 1 accepted, 2 declined), which one is active and which one was declined last. ClientDealsDaoImpl
 * implements the queries; the three transactions are built from them.
 */
@Dao
interface ClientDealsDao {

    /** Replaces every stored deal with the given ones. */
    @Transaction
    suspend fun replaceDeals(deals: List<ClientDeal>) {
        deleteAll()
        upsertInsert(deals)
    }

    /** Makes the deal the only active one. */
    @Transaction
    suspend fun activateDeal(id: String) {
        activate(id)
    }

    /** Stores the invite state; declining also deactivates the deal and marks it declined last. */
    @Transaction
    suspend fun setInviteState(id: String, inviteState: Int) {
        if (inviteState == 2) {
            decline(id)
            setMostRecentlyDeclined(id)
        } else {
            updateInviteState(id, inviteState)
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertInsert(deals: List<ClientDeal>)

    @Query("UPDATE ClientDeals SET active = CASE WHEN id == :id THEN 1 ELSE 0 END")
    suspend fun activate(id: String)

    @Query("UPDATE ClientDeals SET invite_state = :inviteState WHERE id == :id")
    suspend fun updateInviteState(id: String, inviteState: Int)

    @Query("UPDATE ClientDeals SET invite_state = 2, active = 0 WHERE id == :id")
    suspend fun decline(id: String)

    @Query("UPDATE ClientDeals SET last_declined = CASE WHEN id == :id THEN 1 else 0 END")
    suspend fun setMostRecentlyDeclined(id: String)

    @Query("DELETE FROM ClientDeals")
    suspend fun deleteAll()

    @Query("SELECT * FROM ClientDeals WHERE invite_state != 2")
    suspend fun getAll(): List<ClientDeal>

    @Query("SELECT id, last_declined FROM ClientDeals WHERE invite_state == 2")
    suspend fun getAllDeclined(): List<DeclinedDeal>

    @Query("SELECT * FROM ClientDeals WHERE active == 1")
    fun getActive(): Flow<ClientDeal?>

    @Query("SELECT * FROM ClientDeals WHERE last_declined == 1 LIMIT 1")
    fun getMostRecentDeclined(): Flow<ClientDeal?>

    @Query("SELECT * FROM ClientDeals WHERE invite_state == 1")
    fun getInvited(): Flow<List<ClientDeal>>

    @Query("SELECT * FROM ClientDeals WHERE invite_state != 2 AND active != 1")
    fun getInactive(): Flow<List<ClientDeal>>

    @Query("SELECT * FROM ClientDeals WHERE active == 1")
    suspend fun getActiveSuspend(): ClientDeal?
}
