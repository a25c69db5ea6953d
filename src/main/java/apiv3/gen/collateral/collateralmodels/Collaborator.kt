/*
 * Describes a collaborator as an optional permission, person and user id, each null until decoded
 * or assigned.
 */
package apiv3.gen.collateral.collateralmodels

import apiv3.Model
import apiv3.gen.people.api.person.Person
import apiv3.gen.permissions.permissionsaclapi.Permission
import utils.JavaIoSerializable

@kotlinx.serialization.Serializable
class Collaborator(
    var permission: Permission? = null,
    var person: Person? = null,
    var userId: String? = null
) : Model<Collaborator>(serializer()), JavaIoSerializable
