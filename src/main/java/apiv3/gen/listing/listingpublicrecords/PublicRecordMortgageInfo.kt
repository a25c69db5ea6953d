/*
 * Holds one mortgage entry from a public record as a serializable model whose fields are all
 * nullable and default to null, so a decoded payload may carry any subset of them.
 */
package apiv3.gen.listing.listingpublicrecords

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable data class PublicRecordMortgageInfo(
    var acrisMortgageDocumentId: String? = null,
    @Serializable(with = InterestRateType.Lookup.Serializer::class)
    var interestRateType: InterestRateType? = null,
    var lenderName: String? = null,
    @Serializable(with = LenderType.ValueMap.Serializer::class)
    var lenderType: LenderType? = null,
    var lenders: List<Lender>? = null,
    var mortgageAmount: Double? = null,
    var mortgageDate: Long? = null,
    @Serializable(with = MortgageType.ValueMap.Serializer::class)
    var mortgageType: MortgageType? = null,
    var sellerCarryBackFlag: Boolean? = null,
    var totalLendersCount: Int? = null
) : Model<PublicRecordMortgageInfo>(PublicRecordMortgageInfo.serializer()), JavaIoSerializable
