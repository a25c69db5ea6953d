/*
 * Serializable model of aggregated permissions, used in AggregatedData once per person and once
 * per team per person. Every property is nullable and defaults to null, so a missing section stays
 * null rather than empty.
 */
package apiv3.gen.permissions.aggregatorapi

import apiv3.Model
import apiv3.gen.permissions.permissionsaclapi.Capability
import apiv3.gen.permissions.wildcardaclapi.WildcardPermission
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AggregatePermissions (
		var resourceIdToPathedObjectPermissions: Map<String, List<PathedObjectPermission>>? = null,
		var resourceIdToPathedObjectPermissionsViaWildcardTeamOptIn: Map<String, List<PathedObjectPermissionViaWildcardTeamOptIn>>? = null,
		var resourceTypeToResourceIdToWildcardObjectCapabilities: Map<String, Map<String, Set<Capability?>>>? = null,
		var wildcardObjectChildrenPaths: WildcardObjectChildrenResolved? = null,
		var wildcards: List<WildcardPermission>? = null
) : Model<AggregatePermissions>(serializer()), JavaIoSerializable
