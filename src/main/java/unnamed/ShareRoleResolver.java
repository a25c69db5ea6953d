/*
 * Single-method contract that maps a resource type and a list to a ShareSubjectRole.
 */
package unnamed;

import apiv3.gen.common.application.ResourceType;

import com.cydevex.compass.sharing.enums.ShareSubjectRole;

import java.util.List;

public interface ShareRoleResolver {
    ShareSubjectRole resolveRole(ResourceType resourceType, List list);
}
