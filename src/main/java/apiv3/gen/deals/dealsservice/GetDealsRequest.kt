package apiv3.gen.deals.dealsservice

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field defaults to null, so a key missing from the input decodes as null. Enrich option
 * lists and override map values may themselves hold nulls. The wire keys "teamId" and "userId" are
 * fixed by SerialName, so renaming teamID or userID leaves the format unchanged.
 */
@Serializable
class GetDealsRequest (
    var activityEnrichOptions: List<ActivityEnrichOption?>? = null,
    /**
     * what i wich to get, for limiting query result (same as deals query from deals filter)
     */
    var dealIds: List<String>? = null,
    /**
     * enriching object (what data do we need beside the deals?)
     */
    var enrichOptions: List<EnrichOptions?>? = null,
    var experiments: List<String>? = null,
    var includeDeleted: Boolean? = null,
    var isMobileApp: Boolean? = null,
    /**
     * deals pagination parameters
     */
    var pagination: DealsPagination? = null,
    var permissionsSorting: DealsPermissionsSorting? = null,
    /**
     * deals filter query to be evaluated for the current user
     */
    var query: DealsFilterQuery? = null,
    var roles: List<Role>? = null,
    @SerialName("teamId") var teamID: String? = null,
    var useDefaultAccess: Boolean? = null,
    var useDefaultTeam: Boolean? = null,
    var useImplicit: Boolean? = null,
    var useTeams: Boolean? = null,
    var userEmail: String? = null,
    @SerialName("userId") var userID: String? = null,
    var userType: UserType? = null,
    var userTypeOverrides: MutableMap<String, UserType?>? = null,
) : Model<GetDealsRequest>(serializer()),
    JavaIoSerializable
