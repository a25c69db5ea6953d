/*
 * A kotlinx-serializable model pairing an optional Long addedAt with an optional Entity addedBy,
 * handed to Model through its generated serializer.
 */
package apiv3.gen.boards.api

import apiv3.Model
import apiv3.gen.profile.ttypes.Entity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Both fields default to null, so either JSON key may be absent.
 */
@Serializable
class AddedByBadge(
        @SerialName("addedAt")
        var addedAt: Long? = null,

        @SerialName("addedBy")
        var addedBy: Entity? = null

) : Model<AddedByBadge>(AddedByBadge.serializer()), JavaIoSerializable
