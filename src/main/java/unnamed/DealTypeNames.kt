package unnamed

import apiv3.gen.deals.constants.DealType
import com.cydevex.compass.R

/** The name of a client's transaction by its deal type ("Buying", "Selling", ...); unknown types read "Transaction". */
val DealType?.transactionNameRes: Int
    get() = when (this) {
        DealType.SELL -> R.string.transaction_selling
        DealType.BUY -> R.string.transaction_buying
        DealType.LEASE_LISTING -> R.string.transaction_leasing
        DealType.LEASE_RENTAL -> R.string.transaction_renting
        else -> R.string.transaction_other
    }
