/*
 * Holds a person's public profile as a serializable model whose fields are all nullable and
 * default to null, so any key absent from the input stays null. The avatar and profile URLs use
 * the serial names avatarUrl and profileUrl, and the profile type and team role go through their
 * enums' code-based serializers.
 */
package apiv3.gen.people.models

import apiv3.Model
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import utils.JavaIoSerializable

@Serializable
class PublicProfile(
    @SerialName("avatarUrl")
    var avatarURL: String? = null,
    var displayName: String? = null,
    var email: String? = null,
    var firstName: String? = null,
    var id: String? = null,
    var isPublic: Boolean? = null,
    var isSalesManager: Boolean? = null,
    var lastName: String? = null,
    var licensedGeos: List<String>? = null,
    var phone: String? = null,
    @Serializable(with = PublicProfileType.Lookup.Serializer::class)
    var profileType: PublicProfileType? = null,
    @SerialName("profileUrl")
    var profileURL: String? = null,
    @Serializable(with = TeamRole.Lookup.Serializer::class)
    var teamRole: TeamRole? = null,
    var title: String? = null,
    var urlName: String? = null,
    var userRoleNames: List<String>? = null
) : Model<PublicProfile>(Companion.serializer()), JavaIoSerializable {
    /**
     * This empty companion is still where the serialization plugin's serializer() lives, which the
     * Model constructor above receives.
     */
    companion object {
    }
}
