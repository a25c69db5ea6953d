/*
 * Carries optional settings for a period selection: start and end bounds, a period type, a
 * public-records flag, sale and rental status filters, and transaction type strings. Each enum
 * field, and each enum list element, is bound to its type's own lookup serializer.
 */
package apiv3.gen.search.search

import apiv3.Model
import apiv3.gen.listing.RentalStatus
import apiv3.gen.listing.SaleStatus
import kotlinx.serialization.Serializable
import unnamed.StringListSerializer
import utils.JavaIoSerializable

@Serializable
class PeriodSelectorOptions(
    var periodEndMillis: Long? = null,
    var periodStartMillis: Long? = null,
    @Serializable(with = PeriodType.PeriodTypeLookup.PeriodTypeSerializer::class)
    var periodType: PeriodType? = null,
    var publicRecordsOnly: Boolean? = null,
    var rentalStatuses: List<@Serializable(with = RentalStatus.RentalStatusLookup.RentalStatusSerializer::class) RentalStatus?>? = null,
    var saleStatuses: List<@Serializable(with = SaleStatus.CodeLookup.CodeSerializer::class) SaleStatus?>? = null,
    @Serializable(with = StringListSerializer::class)
    var transactionTypeStrings: List<String>? = null
) : Model<PeriodSelectorOptions>(serializer()), JavaIoSerializable {
    companion object {
    }
}
