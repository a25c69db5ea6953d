package apiv3.gen.locale.localeservice

import apiv3.Model
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ListLocalesRequest() : Model<ListLocalesRequest>(serializer()), JavaIoSerializable {

    /**
     * Whether to include locales that are unlicensed or not.
     */
    @JvmField
    var includeUnlicensedLocales: Boolean? = null

    /**
     * Whether the calling user is bot or not.
     */
    @JvmField
    var isBot: Boolean? = null

    /**
     * Roles in the calling user's profile.
     */
    @JvmField
    var roles: MutableList<Role>? = null

    /**
     * The userId of the authenticated user.
     */
    @JvmField
    var userId: String? = null

    companion object {
    }

}
