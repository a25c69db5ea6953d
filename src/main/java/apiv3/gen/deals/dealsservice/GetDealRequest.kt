package apiv3.gen.deals.dealsservice

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property defaults to null, so a payload that omits any field still decodes. The
 * serializer() handed to Model is the one this annotation generates for this class.
 */
@Serializable
class GetDealRequest : Model<GetDealRequest>(serializer()), JavaIoSerializable {
    /**  Set this to display recent activity  */
    var activityEnrichOptions: List<ActivityEnrichOption?>? = null

    /**  Id of deal to fetch  */
    var dealId: String? = null

    /** Set to modify the default enrich options.  */
    var enrichOptions: List<EnrichOptions?>? = null

    /** Experiment ids used when retrieving a deal.  */
    var experiments: List<String>? = null

    /** Whether the request is coming from a mobile app rather than a web browser.  */
    var isMobileApp: Boolean? = null

    /** Allows sorting of the permissions.  */
    var permissionsSorting: DealsPermissionsSorting? = null

    /**  The current user's roles  */
    var roles: List<Role>? = null

    /**  The current user's email  */
    var userEmail: String? = null

    /**  The current user's id  */
    var userId: String? = null

    /**  The current user's type  */
    var userType: UserType? = null

    /** Overrides for the user type  */
    var userTypeOverrides: Map<String, UserType?>? = null

    /**
     * Declared so extensions can be attached to GetDealRequest.Companion.
     */
    companion object
}
