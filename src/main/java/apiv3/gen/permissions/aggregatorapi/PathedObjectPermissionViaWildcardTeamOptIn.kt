/*
 * Wraps a pathed object permission owned by a wildcard grantor together with the capabilities
 * granted. Both fields default to null and serialize through the Model base.
 */
package apiv3.gen.permissions.aggregatorapi

import apiv3.Model
import apiv3.gen.permissions.permissionsaclapi.Capability
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class PathedObjectPermissionViaWildcardTeamOptIn(
    var pathedObjectPermissionOwnedByWildcardGrantor: PathedObjectPermission? = null,
    var wildcardCapabilitiesGranted: Set<Capability?>? = null
) : Model<PathedObjectPermissionViaWildcardTeamOptIn>(serializer = serializer()), JavaIoSerializable
