/*
 * Serializable record pairing a child resource reference with a parent reference, plus optional
 * attachment scopes.
 */
package apiv3.gen.permissions.hierarchyapi

import apiv3.Model
import apiv3.gen.common.application.ResourceRef
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class Attachment : Model<Attachment>(serializer()),
    JavaIoSerializable {
    /**
     * Every field defaults to null, so input that omits it still decodes.
     */
    public var child: ResourceRef? = null
    public var parent: ResourceRef? = null
    public var scopes: AttachmentScopes? = null
}
