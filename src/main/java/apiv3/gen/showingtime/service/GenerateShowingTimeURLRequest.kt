/*
 * Request body holding listings, roles and a user ID, with the ID written under the wire key
 * userId; every field is nullable and defaults to null.
 */
package apiv3.gen.showingtime.service

import apiv3.Model
import apiv3.gen.showingtimemodels.RelevantListingInformation
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GenerateShowingTimeURLRequest(
    var listings: List<RelevantListingInformation>? = null,
    var roles: List<Role>? = null,
    @SerialName("userId")
    var userID: String? = null
) : Model<GenerateShowingTimeURLRequest>(serializer()),
    JavaIoSerializable {
    /**
     * The serialization plugin places serializer() on this companion, and the constructor passes
     * it to Model.
     */
    companion object
}
