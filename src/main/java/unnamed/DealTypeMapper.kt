package unnamed

import apiv3.gen.deals.dealsmodel.DealType
import java.util.Locale

/** Deal types as the analytics events name them. */
object DealTypeMapper {
    /** The constant's name in lower case, as the other event values are written: "lease_listing". */
    @JvmStatic
    fun toValue(dealType: DealType): String = dealType.name.lowercase(Locale.US)
}
