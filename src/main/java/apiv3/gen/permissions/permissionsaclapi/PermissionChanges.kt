package apiv3.gen.permissions.permissionsaclapi

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Both sets and their elements are nullable, so callers must null-check each before iterating.
 */
@Serializable
class PermissionChanges(
    /**
     * permissions that were added with this change
     */
    @JvmField var capabilitiesAdded: MutableSet<Capability?>? = null,
    /**
     * permissions that were removed with this change
     */
    @JvmField var capabilitiesRemoved: MutableSet<Capability?>? = null,
) : Model<PermissionChanges>(serializer()), JavaIoSerializable
