package unnamed

import com.cydevex.compass.clientDashboard.data.entities.ClientDeal

/** One transaction a client can pick, wrapping its deal; isSelected marks the picked row. */
data class TransactionModel(val deal: ClientDeal) {
    var isSelected: Boolean = false
}
