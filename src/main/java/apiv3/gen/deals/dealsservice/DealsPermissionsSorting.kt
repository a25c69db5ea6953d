/*
 * Groups two optional sorting settings used when listing permissions on deals.
 */
package apiv3.gen.deals.dealsservice

import apiv3.Model
import apiv3.gen.permissions.sharingservice.PersonsWithCapabilitiesSorting
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Both fields default to null, so either, both or neither may be sent.
 */
@Serializable
class DealsPermissionsSorting(
    var permissionedPeopleByResourceSorting: PermissionedPeopleByResourceSorting? = null,
    var personsWithCapabilitiesSorting: PersonsWithCapabilitiesSorting? = null,
) : Model<DealsPermissionsSorting>(serializer()), JavaIoSerializable
