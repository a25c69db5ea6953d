/*
 * Holds one public-record sale as a serializable model, passing its generated serializer() to the
 * Model base.
 */
package apiv3.gen.listing.listingpublicrecords

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * All properties default to null, so missing fields stay null; fullPartSale and partialInterest
 * use the custom nested serializers named on them.
 */
@Serializable
class PublicRecordSaleInfo(
    var armsLengthFlag: Boolean? = null,
    var documentDate: Long? = null,
    var extraInfo: Map<String, String>? = null,
    @Serializable(with = FullSale.Lookup.Serializer::class)
    var fullPartSale: FullSale? = null,
    var modifiedDate: Long? = null,
    @Serializable(with = PartialInterest.ValueMap.Serializer::class)
    var partialInterest: PartialInterest? = null,
    var percentTransferred: Double? = null,
    var quitclaimFlag: Boolean? = null,
    var recordedDate: Long? = null,
    var remark: String? = null,
    var transferTaxTotal: Double? = null,
    var valueTransfer: Double? = null,
) : Model<PublicRecordSaleInfo>(serializer()), JavaIoSerializable
