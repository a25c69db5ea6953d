package unnamed

import com.cydevex.compass.clientDashboard.data.entities.ClientDeal

/** One transaction a client can pick, wrapping its deal. */
data class TransactionModel(val deal: ClientDeal)
