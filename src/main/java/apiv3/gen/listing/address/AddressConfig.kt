/*
 * Carries an optional source name for address configuration and is serialized through Model.
 */
package apiv3.gen.listing.address

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AddressConfig(
  var sourceName: String? = null) : Model<AddressConfig>(Companion.serializer()), JavaIoSerializable {

  companion object
}
