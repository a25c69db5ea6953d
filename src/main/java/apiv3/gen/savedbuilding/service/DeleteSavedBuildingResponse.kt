/*
 * Holds the reply to deleting a saved building: a message and a status, each null unless set.
 */
package apiv3.gen.savedbuilding.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DeleteSavedBuildingResponse(
    var message: String? = null,
    var status: ResponseStatus? = null
) : Model<DeleteSavedBuildingResponse>(serializer()), JavaIoSerializable {

    companion object {
    }
}
