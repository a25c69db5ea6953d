/*
 * Holds a listing's short-term rental policy: status and transaction type are read and written as
 * integer codes through their enum serializers, alongside a list of dated, priced rental terms.
 */
package apiv3.gen.listing

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ShortTermRentalPolicy : Model<ShortTermRentalPolicy>(serializer()), JavaIoSerializable {
    companion object
    @Serializable(with = ShortTermRentalStatus.CodeLookup.Serializer::class)
    var rentalStatus: ShortTermRentalStatus? = null
    var rentalTerms: List<ShortTermRentalTerm>? = null
    @Serializable(with = ShortTermRentalTransactionType.CodeLookup.Serializer::class)
    var rentalTransactionType: ShortTermRentalTransactionType? = null
}
