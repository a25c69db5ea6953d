/*
 * Pairs an object permission with the path to its parent, kept both as resource references and as
 * attachments, plus attachment scopes. Each field is nullable and defaults to null, and
 * serialization goes through the Model base.
 */
package apiv3.gen.permissions.aggregatorapi

import apiv3.Model
import apiv3.gen.common.application.ResourceRef
import apiv3.gen.permissions.hierarchyapi.Attachment
import apiv3.gen.permissions.hierarchyapi.AttachmentScopes
import apiv3.gen.permissions.permissionsaclapi.Permission
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class PathedObjectPermission(
    var attachmentScopes: List<AttachmentScopes>? = null,
    var objectPermission: Permission? = null,
    var pathToParent: List<ResourceRef>? = null,
    var pathToParentUsingAttachments: List<Attachment>? = null
) : Model<PathedObjectPermission>(serializer = serializer()), JavaIoSerializable
