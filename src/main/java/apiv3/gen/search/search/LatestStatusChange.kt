/*
 * Serializable record of a listing's latest status change, with optional from and to ListingStatus
 * values. Both are encoded through ListingStatus.Lookup.NullableSerializer.
 */
package apiv3.gen.search.search

import apiv3.Model
import apiv3.gen.listing.listingstatus.ListingStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class LatestStatusChange(
    @Serializable(with = ListingStatus.Lookup.NullableSerializer::class)
    var fromStatus: ListingStatus? = null,

    @Serializable(with = ListingStatus.Lookup.NullableSerializer::class)
    var toStatus: ListingStatus? = null,
    ) : Model<LatestStatusChange>(serializer()), JavaIoSerializable
