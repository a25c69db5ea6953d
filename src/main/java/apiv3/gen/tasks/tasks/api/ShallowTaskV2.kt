/*
 * Serializable model holding only a nullable createdAt Long, defaulting to null.
 */
package apiv3.gen.tasks.tasks.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ShallowTaskV2(var createdAt: Long? = null) : Model<ShallowTaskV2>(serializer()), JavaIoSerializable
