/*
 * Serializable model declaring no properties; its generated serializer goes to Model's
 * constructor.
 */
package apiv3.gen.tasks.tasks.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class TaskAttachmentResourceRef : Model<TaskAttachmentResourceRef>(serializer()), JavaIoSerializable {
    companion object
}
