/*
 * Pairs two nullable mutable sets, encoded by the generated serializer that it passes to the Model
 * base constructor.
 */
package apiv3.gen.authz.acls.aclobjectapi

import apiv3.Model
import apiv3.gen.authz.groups.group.api.GroupRefExternal
import apiv3.gen.permissions.common.ResourcePolicyTag
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ResourceMetadata : Model<ResourceMetadata>(serializer()), JavaIoSerializable {

    /**
     * Starts as null rather than empty, so an unset field stays distinct from an empty set.
     */
    var groupRefScopes: kotlin.collections.MutableSet<GroupRefExternal>? = null

    var resourcePolicyTags: kotlin.collections.MutableSet<ResourcePolicyTag>? = null
}
