/*
 * Serializable user profile with nullable role names and a user type that uses the serializer
 * named in its annotation.
 */
package apiv3.gen.profile.ttypes

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class UserProfile: Model<UserProfile>(UserProfile.serializer()), JavaIoSerializable {

    var roles: List<String>? = null
    @Serializable(with = UserType.Lookup.Serializer::class)
    var userType: UserType? = null

    companion object {
    }
}
