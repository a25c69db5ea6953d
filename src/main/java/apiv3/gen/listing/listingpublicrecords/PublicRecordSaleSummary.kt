/*
 * Groups a sale's parties, mortgages, parcels and PublicRecordSaleInfo into one serializable
 * summary model.
 */
package apiv3.gen.listing.listingpublicrecords

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Buyers and sellers share PublicRecordPartyInfo; every field defaults to null, not an empty list.
 */
@Serializable
class PublicRecordSaleSummary(
    var buyers: List<PublicRecordPartyInfo>? = null,
    var mortgages: List<PublicRecordMortgageInfo>? = null,
    var parcels: List<PublicRecordParcelInfo>? = null,
    var saleInfo: PublicRecordSaleInfo? = null,
    var sellers: List<PublicRecordPartyInfo>? = null,
) : Model<PublicRecordSaleSummary>(serializer()), JavaIoSerializable
