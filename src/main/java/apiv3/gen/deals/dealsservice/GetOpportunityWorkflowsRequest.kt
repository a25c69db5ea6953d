package apiv3.gen.deals.dealsservice

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * All fields default to null and may be omitted. Values in userTypeOverrides are nullable, so a
 * key can be present with a null UserType.
 */
@Serializable
class GetOpportunityWorkflowsRequest(
    var experiments: MutableList<String>? = null,

    var isMobileApp: Boolean? = null,

    var roles: MutableList<Role>? = null,

    /**
     * The current user's email
     *
     */
    var userEmail: String? = null,

    /**
     * The current user's user ID
     *
     */
    var userId: String? = null,

    /**
     * The enum list used to classify users and enable "on the fly" list creation, eliminating the need for updates when new types are required.
     *
     */
    var userType: UserType? = null,

    var userTypeOverrides: MutableMap<String, UserType?>? = null
) : Model<GetOpportunityWorkflowsRequest>(serializer()), JavaIoSerializable
