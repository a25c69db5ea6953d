/*
 * Serializable model for one entry of listing change history. It records the price before and
 * after, the status before and after, the kinds of change, their epoch-millisecond timestamps and
 * a transaction number, all nullable and defaulting to null. The enum fields use the same custom
 * serializers as ChangeType, and ChangeType itself is nested as listingChangeType.
 */
package apiv3.gen.listingchangehistory.schema

import apiv3.Model
import apiv3.gen.listing.listingstatus.ListingStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ListingChangeInfo(
        var listingChangeType: ChangeType? = null,
        var originalPrice: Double? = null,
        @Serializable(with = ListingStatus.Lookup.NullableSerializer::class)
        var originalStatus: ListingStatus? = null,
        var priceChangeTimestampEpochMilli: Long? = null,
        @Serializable(with = PriceChangeType.Lookup.Serializer::class)
        var priceChangeType: PriceChangeType? = null,
        var statucChangeTimestampEpochMilli: Long? = null,
        var statusChangeTimestampEpochMilli: Long? = null,
        @Serializable(with = StatusChangeType.CodeLookup.CodeSerializer::class)
        var statusChangeType: StatusChangeType? = null,
        @SerialName("transactionId")
        var transactionID: Long? = null,
        var updatedPrice: Double? = null,
        @Serializable(with = ListingStatus.Lookup.NullableSerializer::class)
        var updatedStatus: ListingStatus? = null
) : Model<ListingChangeInfo>(serializer()), JavaIoSerializable {
        companion object {}
}
