/*
 * Describes a request with experiment, role, user, app and version context; every field is
 * nullable and defaults to null, so a caller can set any subset.
 */
package apiv3.gen.siriusaggregation.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SiriusRequest(
    var experiments: List<String>? = null,
    var isMobileApp: Boolean? = null,
    @SerialName("nodeId")
    var nodeID: String? = null,
    var request: String? = null,
    var roles: List<Role>? = null,
    @SerialName("userId")
    var userID: String? = null,
    var userType: UserType? = null,
    var userTypeOverrides: Map<String, UserType?>? = null,
    var version: String? = null,
    @SerialName("workflowId")
    var workflowID: String? = null
) : Model<SiriusRequest>(serializer()), JavaIoSerializable {
    companion object {}
}
