/*
 * Carries two nullable strings, listingIdSHA and userId, both defaulting to null, in a
 * serializable request model.
 */
package apiv3.gen.collectionsdefault.collectionsdefaultservice

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AddListingRequest(
  var listingIdSHA: String? = null,
  var userId: String? = null,
) : Model<AddListingRequest>(serializer()), JavaIoSerializable {
}
