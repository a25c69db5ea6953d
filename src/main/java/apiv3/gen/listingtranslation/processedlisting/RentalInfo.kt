/*
 * Groups lease details, incentives and a nested RentalConcession into one model with nullable
 * fields, serialized through the generated serializer passed to Model.
 */
package apiv3.gen.listingtranslation.processedlisting

import apiv3.Model
import apiv3.gen.common.utils.SearchFeeType
import apiv3.gen.listing.ShortTermRentalTerm
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The incentives list may hold null elements, but rentalTerms elements may not; every property
 * falls back to null when its key is absent.
 */
@Serializable
class RentalInfo(
    var incentives: List<SearchFeeType?>? = null,
    var leaseTerm: String? = null,
    var leaseTermMaxMonths: Int? = null,
    var leaseTermMinMonths: Int? = null,
    var managementCompany: String? = null,
    var rentalConcession: RentalConcession? = null,
    var rentalTerms: List<ShortTermRentalTerm>? = null,
) : Model<RentalInfo>(RentalInfo.serializer()), JavaIoSerializable {
    companion object
}
