/*
 * Models the response to a flag update; it carries only an optional status, which stays null
 * unless set or present in the decoded input.
 */
package apiv3.gen.permissions.collaboration.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class UpdateCollaborationExperienceFlagsResponse(
    var status: ResponseStatus? = null
) : Model<UpdateCollaborationExperienceFlagsResponse>(serializer()), JavaIoSerializable {
    companion object {}
}
