/*
 * Request payload for loading buildings. Every field is nullable and defaults to null, so callers
 * set only what they need. The class hands its generated kotlinx serializer to Model for encoding.
 */
package apiv3.gen.buildingtranslation.buildingtranslationservice

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import kotlinx.serialization.Serializable
import unnamed.Base64Serializer
import utils.JavaIoSerializable

/**
 * The buildingIds and experiments lists are written through Base64Serializer instead of the
 * default list serializer.
 */
@Serializable
@kotlin.Suppress("ArrayInDataClass")
class TranslationLoadBuildingsRequest (

  @Serializable(Base64Serializer::class)
  var buildingIds: kotlin.collections.List<String>? =null,

  @Serializable(Base64Serializer::class)
  var experiments: kotlin.collections.List<String>? =null,

  var optionalFieldsToInclude: kotlin.collections.List<LoadBuildingsOptionalField?>? =null,

  var optionalFieldsToReduce: kotlin.collections.List<LoadBuildingsOptionalReducedField?>? =null,

  var userId: String? =null,

  var userType: UserType? =null,

  var userTypeOverrides: kotlin.collections.Map<String, UserType?>? =null

) : Model<TranslationLoadBuildingsRequest>(TranslationLoadBuildingsRequest.serializer()), JavaIoSerializable
