/*
 * Wraps one nullable CollectionsSummary under defaultCollection, so this response reuses that
 * id-and-title model rather than its own fields.
 */
package apiv3.gen.collectionsdefault.collectionsdefaultservice

import apiv3.Model
import apiv3.gen.collectionsdefault.collectionsdefaultmodel.CollectionsSummary
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AddListingResponse(
  var defaultCollection: CollectionsSummary? = null,
) : Model<AddListingResponse>(serializer()), JavaIoSerializable {
}
