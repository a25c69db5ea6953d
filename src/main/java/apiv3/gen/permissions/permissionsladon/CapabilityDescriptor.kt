/*
 * Serializable model of one resource's sharing state: its id and type, whether it can be shared,
 * and the people holding capabilities on it, with a total count.
 */
package apiv3.gen.permissions.permissionsladon

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CapabilityDescriptor : Model<CapabilityDescriptor>(serializer()), JavaIoSerializable {
    var canShare: Boolean? = null
    var personsWithCapabilities: List<PersonWithCapabilities>? = null
    @SerialName("resourceId")
    var resourceID: String? = null
    var resourceType: String? = null
    var totalCount: Int? = null
}
