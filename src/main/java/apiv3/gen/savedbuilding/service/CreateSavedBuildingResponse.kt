/*
 * Pairs the resulting SavedBuilding with a ResponseStatus; both start null, so either may be
 * absent after decoding.
 */
package apiv3.gen.savedbuilding.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CreateSavedBuildingResponse(
    var savedBuilding: SavedBuilding? = null,
    var status: ResponseStatus? = null,
) : Model<CreateSavedBuildingResponse>(serializer()), JavaIoSerializable {

    companion object {
    }
}
