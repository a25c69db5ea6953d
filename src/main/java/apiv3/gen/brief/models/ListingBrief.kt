/*
 * Holds one listing's address, price and size figures, agent entities, media and stats lists as a
 * model serialized through its Model base.
 */
package apiv3.gen.brief.models

import apiv3.Model
import apiv3.gen.profile.ttypes.Entity
import apiv3.gen.translationcommon.media.Media
import kotlinx.serialization.Serializable
import unnamed.StatsListSerializer
import utils.JavaIoSerializable

/**
 * Beds, baths, price and size are kept as strings, so this model does no parsing or formatting;
 * every field defaults to null.
 */
@Serializable
class ListingBrief(
        var address: String? = null,
        var agents: MutableList<Entity>? = null,
        var baths: String? = null,
        var beds: String? = null,
        var description: String? = null,
        var media: MutableList<Media>? = null,
        var neighborhood: String? = null,
        var price: String? = null,
        var size: String? = null,
        // stats lists use their own serializer rather than the default list one
        @Serializable(with = StatsListSerializer::class)
        var stats: MutableList<String>? = null,
        @Serializable(with = StatsListSerializer::class)
        var subStats: MutableList<String>? = null
) : Model<ListingBrief>(serializer()), JavaIoSerializable
