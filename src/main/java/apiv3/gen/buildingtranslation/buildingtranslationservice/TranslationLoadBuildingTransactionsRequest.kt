/*
 * Request model for loading a building's transactions, serialized through the Model base with its
 * generated kotlinx serializer and also Java-serializable. Every field is nullable and starts as
 * null, so an unset field stays null.
 */
package apiv3.gen.buildingtranslation.buildingtranslationservice

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.messier.helpers.TransactionListingStatus
import apiv3.gen.search.search.SORT_ORDER

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
public class TranslationLoadBuildingTransactionsRequest: Model<TranslationLoadBuildingTransactionsRequest>(TranslationLoadBuildingTransactionsRequest.serializer()), JavaIoSerializable {
    public var buildingIdSHA: String? = null

    public var experiments: List<String>? = null

    public var num: Int? = null

    public var sortOrder: SORT_ORDER? = null

    public var start: Int? = null

    /**
     * Entries in this list may be null, and so may the values in userTypeOverrides.
     */
    public var transactionListingStatuses: List<TransactionListingStatus?>? = null

    public var userType: UserType? = null

    public var userTypeOverrides: Map<String, UserType?>? = null
}
