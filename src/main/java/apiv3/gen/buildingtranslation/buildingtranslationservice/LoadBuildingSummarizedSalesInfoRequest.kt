/*
 * Request model for loading summarized sales information of a building, serialized through the
 * generated serializer handed to Model.
 */
package apiv3.gen.buildingtranslation.buildingtranslationservice

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field defaults to null; the id travels under the key buildingIdSHA, and user types,
 * including map values, use UserType.Lookup.Serializer.
 */
@Serializable
class LoadBuildingSummarizedSalesInfoRequest(
  @SerialName("buildingIdSHA")
  var buildingIDSHA: String? = null,
  var experiments: List<String>? = null,
  @Serializable(with = UserType.Lookup.Serializer::class)
  var userType: UserType? = null,
  var userTypeOverrides: Map<String, @Serializable(with = UserType.Lookup.Serializer::class) UserType?>? = null
) : Model<LoadBuildingSummarizedSalesInfoRequest>(serializer()), JavaIoSerializable
