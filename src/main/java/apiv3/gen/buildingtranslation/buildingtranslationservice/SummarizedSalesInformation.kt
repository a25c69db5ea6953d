/*
 * Serializable model holding summary sales figures for one TransactionListingStatus: avgPrice and
 * avgPpsf as numbers and as preformatted strings, plus a listing count. Every field is nullable
 * and starts as null.
 */
package apiv3.gen.buildingtranslation.buildingtranslationservice

import apiv3.Model
import apiv3.gen.messier.helpers.TransactionListingStatus

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
public class SummarizedSalesInformation: Model<SummarizedSalesInformation>(SummarizedSalesInformation.serializer()), JavaIoSerializable {
    public var avgPpsf: Double? = null

    public var avgPrice: Double? = null

    public var formattedAvgPpsf: String? = null

    public var formattedAvgPrice: String? = null

    public var totalNumListings: Int? = null

    public var transactionListingStatus: TransactionListingStatus? = null
}
