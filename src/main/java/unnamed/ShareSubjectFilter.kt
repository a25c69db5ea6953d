package unnamed

import apiv3.gen.common.application.ResourceType
import com.cydevex.compass.sharing.enums.ShareSubjectRole

/**
 * Which people a resource's share bar or sheet lists: those holding a capability that the
 * resource type's handler gives a role for.
 */
class ShareSubjectFilter(val resourceType: ResourceType) : ShareRoleResolver {
    /** The highest role that the capabilities in [list] give on a resource of [resourceType] (NONE when none the handler knows). */
    override fun resolveRole(resourceType: ResourceType, list: List<*>): ShareSubjectRole =
        ResourceHandlerFactory.createHandler(resourceType).getCapabilityMap().filterKeys { it in list }.values.maxOrNull() ?: ShareSubjectRole.NONE
}
