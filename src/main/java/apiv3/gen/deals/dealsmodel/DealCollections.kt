/*
 * Wraps a nullable list of DealCollection values, which is read from and written to the serialized
 * field named data.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DealCollections : Model<DealCollections>(DealCollections.serializer()), JavaIoSerializable {
  @SerialName("data")
  var collections: List<DealCollection>? = null
}
