/*
 * Groups listing aggregates by string key, with neighborhood and property-type breakdowns stored
 * as an integer array per key; every map is optional and defaults to null.
 */
package apiv3.gen.soup.models

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable class ListingsAggregates(
val aggregates: Map<String, ListingsAggregate>? = null,
val neighborhoodAggregates: Map<String, IntArray>? = null,
val propertyTypeAggregates: Map<String, IntArray>? = null
) : Model<ListingsAggregates>(ListingsAggregates.serializer()), JavaIoSerializable {
    companion object {

    }
}
