/*
 * Holds a profile's descriptive details as mutable, nullable fields that each default to null, so
 * any subset can be set or left absent.
 */
package apiv3.gen.soup.models

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The generated serializer is passed to the Model base, which ties this class to kotlinx
 * serialization. The companion object is empty.
 */
@Serializable
class ProfileInfo(
        var about: String? = null,
        var awards: MutableList<String>? = null,
        var charity: String? = null,
        var education: String? = null,
        var languages: MutableList<String>? = null,
        var press: MutableList<Press>? = null,
        var revenue: String? = null,
        var socialMedias: MutableList<SocialMedia>? = null,
        var specialties: MutableList<String>? = null,
        var unsupported: MutableList<String>? = null,
        var website: String? = null
):Model<ProfileInfo>(ProfileInfo.serializer()), JavaIoSerializable
{
    //region Nested classes:
    companion object {
    }
    //endregion Nested classes:

}
