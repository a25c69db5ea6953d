package apiv3.gen.search.search

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 *
 * @param maxDistanceInMiles The maximum distance in miles from a transit line.
 * @param name The transit line name.
 */

@Serializable
class TransitLineQuery (

    /* The maximum distance in miles from a transit line. */
    var maxDistanceInMiles: Double? = null,

    /* The transit line name. */
    var name: String? = null,

    @Serializable(with = TransitType.Lookup.Serializer::class)
    var type: TransitType? = null

) : Model<TransitLineQuery>(TransitLineQuery.serializer()), JavaIoSerializable
