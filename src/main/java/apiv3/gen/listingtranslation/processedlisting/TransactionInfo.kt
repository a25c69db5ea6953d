/*
 * Serializable record of one transaction: its flags, buyers, sellers, parcels, detail information,
 * source and transfer tax total.
 */
package apiv3.gen.listingtranslation.processedlisting

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property is a nullable var that defaults to null, so absent fields stay null and callers
 * must null-check each one.
 */
@Serializable
class TransactionInfo(
    var armsLengthFlag: Boolean? = null,
    var buyers: List<TransactionDetailsBuyer>? = null,
    var fullSale: String? = null,
    var information: TransactionDetailsInformation? = null,
    var parcels: List<TransactionDetailsParcel>? = null,
    var partialInterest: String? = null,
    var quitClaimFlag: Boolean? = null,
    var sellers: List<TransactionDetailsSeller>? = null,
    var source: DatabaseSource? = null,
    var transferTaxTotal: Double? = null
) : Model<TransactionInfo>(TransactionInfo.serializer()), JavaIoSerializable
