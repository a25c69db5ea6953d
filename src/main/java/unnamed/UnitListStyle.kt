package unnamed

import apiv3.gen.messier.helpers.TransactionListingStatus

/** How a building's units of one transaction status are listed. */
object UnitListStyle {

    /** Units on the market show their photo and details; past units show how they left it (their status). */
    fun showDetails(status: TransactionListingStatus): Boolean =
        status == TransactionListingStatus.ACTIVE_SALES || status == TransactionListingStatus.ACTIVE_RENTALS
}
