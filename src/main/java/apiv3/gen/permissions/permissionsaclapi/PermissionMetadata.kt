/*
 * Holds nullable audit data for a permission (creation, update and deletion times with the
 * subjects behind them, the owner, and whether the current subject owns it), passed to Model with
 * its generated serializer.
 */
package apiv3.gen.permissions.permissionsaclapi

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field defaults to null, so properties absent from decoded input stay null.
 */
@Serializable
class PermissionMetadata(
    @JvmField var createdAt: Long? = null,
    @JvmField var createdBy: SubjectRef? = null,
    @JvmField var deletedAt: Long? = null,
    @JvmField var deletedBy: SubjectRef? = null,
    @JvmField var owner: SubjectRef? = null,
    /**
     * whether the current subject is the owner
     */
    @JvmField var subjectIsOwner: Boolean? = null,
    @JvmField var updatedAt: Long? = null,
    @JvmField var updatedBy: SubjectRef? = null,
) : Model<PermissionMetadata>(serializer()), JavaIoSerializable
