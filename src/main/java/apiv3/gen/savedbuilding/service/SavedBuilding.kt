/*
 * Describes one saved-building record: its own id, the building and user ids, a second building id
 * field, and creation and update times kept as strings.
 */
package apiv3.gen.savedbuilding.service

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SavedBuilding(
    @SerialName("buildingId")
    var buildingID: String? = null,
    @SerialName("buildingIdSha")
    var buildingIDSHA: String? = null,
    var createdAt: String? = null,
    @SerialName("savedBuildingId")
    var savedBuildingID: String? = null,
    var updatedAt: String? = null,
    @SerialName("userId")
    var userID: String? = null
) : Model<SavedBuilding>(serializer()), JavaIoSerializable {

    companion object {
    }
}
