/*
 * Serializable model with no fields of its own that hands its generated serializer to Model.
 */
package apiv3.gen.profile.ttypes

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class StaffProfile: Model<StaffProfile>(StaffProfile.serializer()), JavaIoSerializable {

    companion object {
    }
}
