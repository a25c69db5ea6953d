/*
 * Response to a resources permission update: an optional set of resulting permissions plus a
 * status, both null when absent. Its generated kotlinx serializer is passed to Model.
 */
package apiv3.gen.permissions.collaboration.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.permissions.permissionsaclapi.Permission
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class UpdatePermissionsForResourcesResponse : Model<UpdatePermissionsForResourcesResponse>(serializer()),
    JavaIoSerializable {
    var permissions: Set<Permission>? = null
    var status: ResponseStatus? = null
}
