/*
 * Names a user tied to a collection listing; userID is read and written under the key userId, and
 * either field may be absent.
 */
package apiv3.gen.collections.queries.collectionlistingsq.api

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
data class CollectionListingUser(
  var displayName: String? = null,
  @SerialName("userId")
  var userID: String? = null

) : Model<CollectionListingUser>(CollectionListingUser.serializer()), JavaIoSerializable
