/*
 * Maps access capabilities to share roles, and maps a role to a set of strings.
 */
package unnamed;

import apiv3.gen.permissions.permissionsaclapi.Capability;

import com.cydevex.compass.sharing.enums.ShareSubjectRole;

import java.util.Map;
import java.util.Set;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public interface SharePermissionMapping {

    abstract class SharePermissionMappingDefaults {
        public static Map createDefault(SharePermissionMapping sharePermissionMapping) {
            // The default has a single entry, ACL_OWNER to OWNER, whatever instance is passed in.
            return MapsKt.mapOf(TuplesKt.to(Capability.ACL_OWNER, ShareSubjectRole.OWNER));
        }
    }

    Map<Capability, ShareSubjectRole> getCapabilityMap();

    Set<String> getRolesForSubject(ShareSubjectRole role);
}
