/*
 * Serializable request carrying a building id, a numResults count, a user id and type, and a map
 * of userTypeOverrides keyed by string; every field may stay null.
 */
package apiv3.gen.buildingtranslation.buildingtranslationservice

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

/**
 * The override map allows null values per key, separately from the map itself being null.
 */
@Serializable
class TranslationLoadSimilarBuildingsRequest(
  var buildingId: String? = null,
  var numResults: Int? = null,
  var userId: String? = null,
  var userType: UserType? = null,
  var userTypeOverrides: Map<String, UserType?>? = null) : Model<TranslationLoadSimilarBuildingsRequest>(serializer()), JavaIoSerializable {
}
