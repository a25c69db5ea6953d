/*
 * Carries a favorite-listings command: which listings go into which collections, optional comments
 * per listing, and the requesting user's ID, user type and mobile-app flag.
 */
package apiv3.gen.collections.commands.listingscommands.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Outer map keys are collection IDs. The nested map goes from listing ID to comment, and the set
 * holds listing IDs with no duplicates. Every field may be null.
 */
@Serializable
class FavoriteListingsCommandRequest (
  @SerialName("collectionIdToListingIdToComment")
  var collectionIDToListingIDToComment: Map<String, Map<String, String>>? = null,
  @SerialName("collectionIdToListingIds")
  var collectionIDToListingIds: Map<String, Set<String>>? = null,
  var isMobileApp: Boolean? = null,
  @SerialName("userId")
  var userID: String? = null,
  var userType: UserType? = null
): Model<FavoriteListingsCommandRequest>(FavoriteListingsCommandRequest.serializer()), JavaIoSerializable { companion object }
