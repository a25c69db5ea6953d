package unnamed

import apiv3.gen.deals.constants.DealType
import java.util.Locale

/** A client deal's type as the dashboard's analytics events name it. */
object TransactionTypes {
    /** The constant's name in lower case, as the other event values are written: "lease_rental". */
    @JvmStatic
    fun toAnalyticsValue(type: DealType): String = type.name.lowercase(Locale.US)
}
