/*
 * Models a wildcard permission as mutable, nullable properties: three capability sets, grantee and
 * grantor subject references, metadata, a resource type and a team id. Each capability element
 * uses Capability's lookup serializer, and the resource type uses ResourceType's companion
 * serializer.
 */
package apiv3.gen.permissions.wildcardaclapi

import apiv3.Model
import apiv3.gen.common.application.ResourceType
import apiv3.gen.permissions.permissionsaclapi.Capability
import apiv3.gen.permissions.permissionsaclapi.PermissionMetadata
import apiv3.gen.permissions.permissionsaclapi.SubjectRef
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@kotlinx.serialization.Serializable
@Suppress("RedundantVisibilityModifier")
public class WildcardPermission : Model<WildcardPermission>(serializer()), JavaIoSerializable {
    /**
     * The three sets are independent properties, and nothing in this class checks how they relate;
     * a null set and an empty set stay distinct.
     */
    public var capabilities: Set<@Serializable(with = Capability.CodeLookup.CapabilitySerializer::class) Capability?>? = null
    public var capabilitiesToAdd: Set<@Serializable(with = Capability.CodeLookup.CapabilitySerializer::class) Capability?>? = null
    public var capabilitiesToRemove: Set<@Serializable(with = Capability.CodeLookup.CapabilitySerializer::class) Capability?>? = null
    public var grantee: SubjectRef? = null
    public var grantor: SubjectRef? = null
    public var metadata: PermissionMetadata? = null
    @Serializable(with = ResourceType.Companion.Serializer::class)
    public var resourceType: ResourceType? = null
    public var teamId: String? = null
}
