/*
 * Models a request holding a set of permissions and a user ID, so duplicate permissions collapse.
 * Both fields are private, so callers fill them through the setters, and serialization writes them
 * under permissions and userId.
 */
package apiv3.gen.permissions.collaboration.service

import apiv3.Model
import apiv3.gen.permissions.permissionsaclapi.Permission
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class UpdatePermissionsForResourcesRequest(
    private var permissions: Set<Permission>? = null,
    @SerialName("userId")
    private var userID: String? = null
) : Model<UpdatePermissionsForResourcesRequest>(serializer()), JavaIoSerializable {
    fun setPermissions(permissions: Set<Permission>?) {
        this.permissions = permissions
    }
    fun setUserID(userID: String?) {
        this.userID = userID
    }
    companion object {}
}
