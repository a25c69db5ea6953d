/*
 * Carries the inputs for a request to fetch one entity's profile. Every property is nullable and
 * defaults to null, so callers set only the fields they need.
 */
package apiv3.gen.profile.service.ttypes

import apiv3.Model
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Three properties use SerialName, so their JSON keys end in "Id" while the Kotlin names end in
 * "ID". The Model base receives this class's generated serializer.
 */
@Serializable
class GetEntityProfileRequest(
  @SerialName("anonymousId")
  var anonymousID: String? = null,

  @SerialName("entityId")
  var entityID: String? = null,

  var excludeClosedDeals: Boolean? = null,

  var geography: String? = null,

  var includeSupplementalProfiles: Boolean? = null,

  var roles: List<Role>? = null,

  @SerialName("userId")
  var userID: String? = null,
) : Model<GetEntityProfileRequest>(GetEntityProfileRequest.serializer()), JavaIoSerializable
