/*
 * Carries an invitation rejection as serializable data. The userID property is written and read
 * under the userId key, while id keeps its own name.
 */
package apiv3.gen.acs.service

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable public class RejectInvitationRequest : Model<RejectInvitationRequest>(RejectInvitationRequest.serializer()), JavaIoSerializable {
    public var id: String? = null
    @SerialName("userId") public var userID: String? = null
    public companion object
}
