/*
 * Request model for a hierarchy lookup by level and section name for a user; all three fields are
 * nullable with null defaults.
 */
package apiv3.gen.soscontentprovider.service

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetHierarchyRequest(
        var level: Long? = null,
        var sectionName: String? = null,
        @SerialName("userId")
        var userID: String? = null,
) : Model<GetHierarchyRequest>(serializer()), JavaIoSerializable {
        companion object
}
