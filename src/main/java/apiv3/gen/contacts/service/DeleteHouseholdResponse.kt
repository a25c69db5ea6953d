/*
 * Serializable response model holding one nullable status; the generated serializer is handed to
 * Model.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DeleteHouseholdResponse(
    var status: ResponseStatus? = null
) : Model<DeleteHouseholdResponse>(serializer()), JavaIoSerializable {
    companion object
}
