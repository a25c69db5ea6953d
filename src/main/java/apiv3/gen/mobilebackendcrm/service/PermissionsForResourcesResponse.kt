/*
 * Response model that pairs people keyed by string with a two-level permission map and a status;
 * every field defaults to null.
 */
package apiv3.gen.mobilebackendcrm.service

import apiv3.Model
import apiv3.gen.people.api.person.Person
import apiv3.gen.permissions.permissionsaclapi.Permission
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The serializer() passed to Model is the one generated from this annotation.
 */
@Serializable
class PermissionsForResourcesResponse
    (
    var peopleMap: Map<String, Person>? = null,
    var permissionMap: Map<String, Map<String, Permission>>? = null,
    var status: apiv3.gen.common.base.ResponseStatus? = null,
) : Model<PermissionsForResourcesResponse>(serializer()), JavaIoSerializable {
    companion object
}
