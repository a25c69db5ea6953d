/*
 * Serializable model describing one listing change as three nullable values: a price change kind,
 * a status change kind and the resulting listing status. Each value goes through a custom
 * serializer from its own type.
 */
package apiv3.gen.listingchangehistory.schema

import apiv3.Model
import apiv3.gen.listing.listingstatus.ListingStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ChangeType(
        @Serializable(with = PriceChangeType.Lookup.Serializer::class)
        var priceChangeType: PriceChangeType? = null,
        @Serializable(with = StatusChangeType.CodeLookup.CodeSerializer::class)
        var statusChangeType: StatusChangeType? = null,
        @Serializable(with = ListingStatus.Lookup.NullableSerializer::class)
        var toStatus: ListingStatus? = null
) : Model<ChangeType>(serializer()), JavaIoSerializable {
        companion object {}
}
