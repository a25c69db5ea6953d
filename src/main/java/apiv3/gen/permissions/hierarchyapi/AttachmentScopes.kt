/*
 * Serializable scope data holding an optional set of parent capabilities and an optional set of
 * subject references.
 */
package apiv3.gen.permissions.hierarchyapi

import apiv3.Model
import apiv3.gen.permissions.permissionsaclapi.Capability
import apiv3.gen.permissions.permissionsaclapi.SubjectRef
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class AttachmentScopes : Model<AttachmentScopes>(serializer()),
    JavaIoSerializable {
    /**
     * Unlike subjects, this set may hold null entries.
     */
    public var parentCapabilitiesAnyOf: MutableSet<Capability?>? = null
    public var subjects: MutableSet<SubjectRef>? = null
}
