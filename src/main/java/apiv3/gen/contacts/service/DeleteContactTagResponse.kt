/*
 * Serializable response model carrying one nullable status; its generated serializer is passed to
 * Model.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DeleteContactTagResponse(
    var status: ResponseStatus? = null
) : Model<DeleteContactTagResponse>(serializer()), JavaIoSerializable {
    companion object
}
