/*
 * Request payload for loading saved buildings. It carries no building IDs or optional-field lists,
 * only experiments and user identity, all nullable and defaulting to null.
 */
package apiv3.gen.buildingtranslation.buildingtranslationservice

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import kotlinx.serialization.Serializable
import unnamed.Base64Serializer
import utils.JavaIoSerializable

/**
 * The experiments list goes through Base64Serializer, and userTypeOverrides maps strings to
 * nullable UserType values.
 */
@Serializable
@kotlin.Suppress("ArrayInDataClass")
class TranslationLoadSavedBuildingsRequest (

  @Serializable(Base64Serializer::class)
  var experiments: kotlin.collections.List<String>? =null,

  var userId: String? =null,

  var userType: UserType? =null,

  var userTypeOverrides: kotlin.collections.Map<String, UserType?>? =null

) : Model<TranslationLoadSavedBuildingsRequest>(TranslationLoadSavedBuildingsRequest.serializer()), JavaIoSerializable
