/*
 * Carries the building, user and user type fields for creating a saved building, plus a map from
 * string keys to nullable UserType overrides.
 */
package apiv3.gen.savedbuilding.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CreateSavedBuildingRequest(
    var buildingId: String? = null,
    var buildingIdSha: String? = null,
    var userId: String? = null,
    var userType: UserType? = null,
    var userTypeOverrides: Map<String, UserType?>? = null,
) : Model<CreateSavedBuildingRequest>(serializer()), JavaIoSerializable {

    companion object {
    }
}
