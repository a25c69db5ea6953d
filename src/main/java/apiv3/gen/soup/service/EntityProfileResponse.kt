/*
 * Serializable reply model pairing an entity profile with a response status.
 */
package apiv3.gen.soup.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.soup.models.EntityProfile
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Both fields default to null, so either may be missing after decoding.
 */
@Serializable
class EntityProfileResponse(
    var profile: EntityProfile? = null,

    var status: ResponseStatus? = null
) : Model<EntityProfileResponse>(serializer()), JavaIoSerializable
