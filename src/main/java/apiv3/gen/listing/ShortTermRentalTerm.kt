/*
 * Describes one priced rental window: start and end dates as Long values, a dollar price, and a
 * period coded through the ShortTermRentalPeriods serializer.
 */
package apiv3.gen.listing

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ShortTermRentalTerm : Model<ShortTermRentalTerm>(serializer()), JavaIoSerializable {
    companion object
    var endDate: Long? = null
    var priceDollars: Double? = null
    @Serializable(with = ShortTermRentalPeriods.CodeLookup.Serializer::class)
    var rentalPeriod: ShortTermRentalPeriods? = null
    var startDate: Long? = null
}
