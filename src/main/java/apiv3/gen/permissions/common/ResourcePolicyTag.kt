/*
 * Serializable tag carrying one optional resource type; its generated serializer is passed to the
 * Model base.
 */
package apiv3.gen.permissions.common

import apiv3.Model
import apiv3.gen.common.application.ResourceType
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class ResourcePolicyTag : Model<ResourcePolicyTag>(serializer()),
    JavaIoSerializable {
    public var resourceType: ResourceType? = null
}
