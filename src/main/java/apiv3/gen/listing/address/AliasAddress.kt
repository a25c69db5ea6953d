/*
 * Describes an alias of a property address: the structured address, a building address string and
 * a list of intermediate ids, all optional.
 */
package apiv3.gen.listing.address

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.StringListSerializer
import utils.JavaIoSerializable

@Serializable
class AliasAddress(
  var address: PropertyAddress? = null,
  var buildingAddress: String? = null,
  @SerialName("intermediate_ids")
  @Serializable(with = StringListSerializer::class)
  var intermediateIds: List<String>? = null) : Model<AliasAddress>(Companion.serializer()), JavaIoSerializable {

  companion object
}
