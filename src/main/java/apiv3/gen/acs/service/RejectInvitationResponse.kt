/*
 * Serializable response model holding only an optional status, handed to Model with its generated
 * serializer.
 */
package apiv3.gen.acs.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class RejectInvitationResponse(
    var status: ResponseStatus? = null
) : Model<RejectInvitationResponse>(serializer()), JavaIoSerializable {

}
