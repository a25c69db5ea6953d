package unnamed

import apiv3.gen.common.application.ResourceType

/**
 * Which people a resource's share bar or sheet lists: those holding a capability that the
 * resource type's handler gives a role for.
 */
class ShareSubjectFilter(val resourceType: ResourceType) {
    val handler: SharePermissionMapping get() = ResourceHandlerFactory.createHandler(resourceType)
}
