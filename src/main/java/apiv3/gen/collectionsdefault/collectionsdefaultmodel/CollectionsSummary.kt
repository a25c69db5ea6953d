/*
 * Pairs a nullable string id and title, both null by default, in a serializable model.
 */
package apiv3.gen.collectionsdefault.collectionsdefaultmodel

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CollectionsSummary(
  var id: String? = null,
  var title: String? = null,
) : Model<CollectionsSummary>(serializer()), JavaIoSerializable {
}
