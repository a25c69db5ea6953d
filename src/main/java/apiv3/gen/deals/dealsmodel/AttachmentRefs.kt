/*
 * Serializable model that refers to attachments by a list of ids plus a resource type, both null
 * until set.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import apiv3.gen.common.application.ResourceType
import kotlinx.serialization.Serializable
import unnamed.IdListSerializer
import utils.JavaIoSerializable

@Serializable
class AttachmentRefs : Model<AttachmentRefs>(AttachmentRefs.serializer()), JavaIoSerializable {
    /**
     * The ids go through IdListSerializer instead of the default list serializer.
     */
    @Serializable(with = IdListSerializer::class)
    var ids: List<String>? = null

    @Serializable(with = ResourceType.Companion.Serializer::class)
    var type: ResourceType? = null
}
