package unnamed

import apiv3.gen.common.application.ResourceType

/**
 *  A factory that creates the correct Share Permissions to Mapping handlers for each resource
 */
abstract class ResourceHandlerFactory {
  companion object {
    fun createHandler(resourceType: ResourceType): SharePermissionMapping {
      // A new handler is built on every call, and any type other than DEAL or CONTACT gets
      // DefaultHandler.
      return when (resourceType) {
        ResourceType.DEAL -> DealHandler()
        ResourceType.CONTACT -> ContactHandler()
        else -> DefaultHandler()
      }
    }
  }
}
