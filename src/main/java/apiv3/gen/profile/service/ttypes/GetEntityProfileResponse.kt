/*
 * Holds the result of a profile fetch: an optional Entity plus a ResponseStatus, both null by
 * default.
 */
package apiv3.gen.profile.service.ttypes

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.profile.ttypes.Entity
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * There are no SerialName overrides, so the JSON keys equal the property names.
 */
@Serializable
class GetEntityProfileResponse(
  var entity: Entity? = null,

  var status: ResponseStatus? = null
) : Model<GetEntityProfileResponse>(GetEntityProfileResponse.serializer()), JavaIoSerializable
