package unnamed

import apiv3.gen.permissions.permissionsaclapi.Capability
import com.cydevex.compass.sharing.enums.ShareSubjectRole

/** Share permissions of any other resource: only the ACL owner, who owns it (the default mapping). */
class DefaultHandler : SharePermissionMapping {
    @Suppress("UNCHECKED_CAST")
    override fun getCapabilityMap(): Map<Capability, ShareSubjectRole> =
        SharePermissionMapping.SharePermissionMappingDefaults.createDefault(this) as Map<Capability, ShareSubjectRole>

    override fun getRolesForSubject(role: ShareSubjectRole): Set<String> = rolesFor(capabilityMap, role)
}
