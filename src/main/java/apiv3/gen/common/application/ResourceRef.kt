package apiv3.gen.common.application

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Points at one resource by its type and id.
 */
@Serializable
class ResourceRef(
    var resourceId: String? = null,
    @Serializable(with = ResourceType.Companion.Serializer::class)
    var resourceType: ResourceType? = null,
) : Model<ResourceRef>(serializer()), JavaIoSerializable {
    companion object
}
