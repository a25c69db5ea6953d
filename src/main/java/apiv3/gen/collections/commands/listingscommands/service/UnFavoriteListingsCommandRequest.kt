/*
 * Holds a serializable request mapping collection ids to sets of listing ids, so one request spans
 * several collections without duplicate ids per collection.
 */
package apiv3.gen.collections.commands.listingscommands.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
data class UnFavoriteListingsCommandRequest
(
  var collectionIdToListingIds: Map<String, Set<String>>? = null,
  var isMobileApp: Boolean? = null,
  var userId: String? = null
) : Model<UnFavoriteListingsCommandRequest>(serializer()), JavaIoSerializable
