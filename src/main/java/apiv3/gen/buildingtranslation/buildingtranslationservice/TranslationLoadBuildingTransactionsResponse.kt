/*
 * Response model pairing a ResponseStatus with transaction results grouped into
 * BuildingTransactions.
 */
package apiv3.gen.buildingtranslation.buildingtranslationservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
public class TranslationLoadBuildingTransactionsResponse: Model<TranslationLoadBuildingTransactionsResponse>(TranslationLoadBuildingTransactionsResponse.serializer()), JavaIoSerializable {
    /**
     * Keys are plain Strings, not TransactionListingStatus values, so any key in the decoded data
     * is kept.
     */
    public var listingsByTransactionListingStatus: Map<String, BuildingTransactions>? = null

    public var status: ResponseStatus? = null
}
