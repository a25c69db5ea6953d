package apiv3.gen.mobile.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field defaults to null, so a decoded request that lacks a field leaves it null rather than
 * failing.
 */
@Serializable
public class MeRequest : Model<MeRequest>(serializer()), JavaIoSerializable {
    /**
     * The user ID of the user performing the impersonation.
     */
    public var impersonatorId: String? = null

    /**
     * The roles the user has.
     */
    public var roles: List<Role>? = null

    /**
     * The user ID of the person the client is acting as.
     */
    public var userId: String? = null

    public var userType: UserType? = null

    /**
     * Map of user to user type overrides.
     */
    public var userTypeOverrides: Map<String, UserType?>? = null

    public companion object
}
