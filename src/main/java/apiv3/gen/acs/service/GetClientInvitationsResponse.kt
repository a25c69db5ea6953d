/*
 * Holds a page of client invitations with a count and response status; every field is nullable and
 * defaults to null.
 */
package apiv3.gen.acs.service

import apiv3.Model
import apiv3.gen.acs.models.ClientInvitation
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class GetClientInvitationsResponse(
    public var invitationCount: Long? = null,
    public var invitations: List<ClientInvitation>? = null,
    public var status: ResponseStatus? = null,
) : Model<GetClientInvitationsResponse>(serializer()), JavaIoSerializable {
    public companion object
}
