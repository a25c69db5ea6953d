/*
 * Carries the inputs for loading a building's floor plans: the building ID, read and written under
 * the key buildingIdSHA, a list of experiments, a user type and user type overrides by key. Every
 * field is nullable and defaults to null.
 */
package apiv3.gen.buildingtranslation.buildingtranslationservice

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class LoadBuildingFloorPlansRequest(
        @SerialName("buildingIdSHA")
        var buildingIDSHA : String? = null,
        var experiments : List<String>? = null,
        var userType : UserType? = null,
        var userTypeOverrides : kotlin.collections.MutableMap<String, UserType?>? = null
) : Model<LoadBuildingFloorPlansRequest>(serializer()), JavaIoSerializable {
}
