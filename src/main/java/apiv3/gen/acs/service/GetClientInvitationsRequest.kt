/*
 * Asks for one user's client invitations, with an optional flag for including invitation details;
 * both fields default to null.
 */
package apiv3.gen.acs.service

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class GetClientInvitationsRequest(
    public var includeInvitationDetails: Boolean? = null,
    @SerialName("userId")
    public var userID: String? = null,
) : Model<GetClientInvitationsRequest>(serializer()), JavaIoSerializable {
    public companion object
}
