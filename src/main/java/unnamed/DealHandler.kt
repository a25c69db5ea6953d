package unnamed

import apiv3.gen.permissions.permissionsaclapi.Capability
import com.cydevex.compass.sharing.enums.ShareSubjectRole

/**
 * Share permissions of a deal: the ACL owner owns it, deal collaborators edit it (the share
 * sheet's editor access) and the deal's clients see it. A role's permissions are the names of the capabilities that map to it.
 */
class DealHandler : SharePermissionMapping {
    override fun getCapabilityMap(): Map<Capability, ShareSubjectRole> = mapOf(
        Capability.ACL_OWNER to ShareSubjectRole.OWNER,
        Capability.DEAL_COLLABORATOR to ShareSubjectRole.EDITOR,
        Capability.DEAL_COLLABORATOR_CLIENT to ShareSubjectRole.VIEWER
    )

    override fun getRolesForSubject(role: ShareSubjectRole): Set<String> = rolesFor(capabilityMap, role)
}

/** The names of the capabilities that give [role]; empty for a role no capability gives. */
internal fun rolesFor(capabilities: Map<Capability, ShareSubjectRole>, role: ShareSubjectRole): Set<String> =
    capabilities.filterValues { it == role }.keys.mapTo(LinkedHashSet()) { it.name }
