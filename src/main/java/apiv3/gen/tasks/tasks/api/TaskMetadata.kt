package apiv3.gen.tasks.tasks.api

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * TaskMetaData
 */

@Serializable
class TaskMetadata(
    var createdAt: Long? = null,
    @SerialName("createdById") var createdByID: String? = null,
    var deletedAt: Long? = null,
    var updatedAt: Long? = null,
) : Model<TaskMetadata>(serializer()), JavaIoSerializable
