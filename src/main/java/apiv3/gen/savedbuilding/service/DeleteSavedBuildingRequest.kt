/*
 * Names the saved building to delete together with the user id and UserType; each field defaults
 * to null and is optional when decoding.
 */
package apiv3.gen.savedbuilding.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DeleteSavedBuildingRequest(
    var savedBuildingId: String? = null,
    var userId: String? = null,
    var userType: UserType? = null,
) : Model<DeleteSavedBuildingRequest>(serializer()), JavaIoSerializable {

    companion object {
    }
}
