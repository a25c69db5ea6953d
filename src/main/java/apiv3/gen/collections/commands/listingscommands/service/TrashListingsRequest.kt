/*
 * Holds a serializable request naming one collection, its listing ids and a user; every field is
 * nullable and defaults to null.
 */
package apiv3.gen.collections.commands.listingscommands.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
data class TrashListingsRequest
(
  var collectionId: String? = null,
  var isMobileApp: Boolean? = null,
  var listingsIds: List<String>? = null,
  var userId: String? = null
) : Model<TrashListingsRequest>(serializer()), JavaIoSerializable
