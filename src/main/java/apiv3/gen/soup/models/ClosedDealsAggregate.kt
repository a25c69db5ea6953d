/*
 * Serializable count with mean list and sold prices as doubles, every field nullable and null by
 * default.
 */
package apiv3.gen.soup.models

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ClosedDealsAggregate(
    var count: Int? = null,
    var meanListPrice: Double? = null,
    var meanSoldPrice: Double? = null,
) : Model<ClosedDealsAggregate>(serializer()), JavaIoSerializable
