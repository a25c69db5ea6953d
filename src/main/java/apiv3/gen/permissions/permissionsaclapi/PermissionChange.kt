package apiv3.gen.permissions.permissionsaclapi

import apiv3.Model
import apiv3.gen.common.application.ResourceRef
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field defaults to null, so a decoded change may carry an added capability, a removed one,
 * both, or neither.
 */
@Serializable
class PermissionChange(
    /**
     * permission that was added with this change
     */
    @JvmField var capabilityAdded: Capability? = null,
    /**
     * permission that was removed with this change
     */
    @JvmField var capabilityRemoved: Capability? = null,
    @JvmField var grantee: SubjectRef? = null,
    @JvmField var grantor: SubjectRef? = null,
    @JvmField var resource: ResourceRef? = null,
    @JvmField var updatedAt: Long? = null,
) : Model<PermissionChange>(serializer()), JavaIoSerializable
