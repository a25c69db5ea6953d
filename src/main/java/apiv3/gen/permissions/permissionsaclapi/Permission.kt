/*
 * Carries one permission record as a serializable model: its grantor, the subject holding it on a
 * resource, and the capabilities, roles, privileges and scopes involved, plus change history.
 * Every property is nullable with a null default, so input missing a key still deserializes.
 */
package apiv3.gen.permissions.permissionsaclapi

import apiv3.Model
import apiv3.gen.authz.acls.aclobjectapi.ResourceMetadata
import apiv3.gen.common.application.ResourceRef
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Permission(
        var actualChanges: PermissionChanges? = null,
        var archived: Boolean? = null,
        var capabilities: Set<@Serializable(with = Capability.CodeLookup.CapabilitySerializer::class) Capability?>? = null,
        var capabilitiesToAdd: Set<@Serializable(with = Capability.CodeLookup.CapabilitySerializer::class) Capability?>? = null,
        var capabilitiesToRemove: Set<@Serializable(with = Capability.CodeLookup.CapabilitySerializer::class) Capability?>? = null,
        var grantor: SubjectRef? = null,
        var historyGrantors: List<PermissionChange>? = null,
        var lastGrantors: List<PermissionChange>? = null,
        var metadata: PermissionMetadata? = null,
        var privileges: Privileges? = null,
        var resource: ResourceRef? = null,
        var resourceMetadata: ResourceMetadata? = null,
        var roles: Set<String>? = null,
        var scopes: ResourceScopes? = null,
        var subject: SubjectRef? = null
) : Model<Permission>(serializer()), JavaIoSerializable {
    companion object
}
