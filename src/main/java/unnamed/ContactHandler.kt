package unnamed

import apiv3.gen.permissions.permissionsaclapi.Capability
import com.cydevex.compass.sharing.enums.ShareSubjectRole

/**
 * Share permissions of a contact: the ACL owner owns it and a contact owner it is shared with
 * co-owns it.
 */
class ContactHandler : SharePermissionMapping {
    override fun getCapabilityMap(): Map<Capability, ShareSubjectRole> = mapOf(
        Capability.ACL_OWNER to ShareSubjectRole.OWNER,
        Capability.CONTACT_OWNER to ShareSubjectRole.CO_OWNER
    )

    override fun getRolesForSubject(role: ShareSubjectRole): Set<String> = rolesFor(capabilityMap, role)
}
