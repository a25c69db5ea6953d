/*
 * Serializable model holding optional buyer and seller aggregates and an integer per property-type
 * key, each defaulting to null.
 */
package apiv3.gen.soup.models

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ClosedDealsAggregates

	(
	var buyer: ClosedDealsAggregate? = null,
	var propertyTypeAggregates: Map<String, Int>? = null,
	var seller: ClosedDealsAggregate? = null,
) : Model<ClosedDealsAggregates>(serializer()), JavaIoSerializable {

	companion object
	
}
