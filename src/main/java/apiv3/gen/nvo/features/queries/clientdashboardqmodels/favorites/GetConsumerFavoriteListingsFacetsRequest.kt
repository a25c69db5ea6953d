package apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Request for a consumer's favorite-listing facets. Every field defaults to null, so a request
 * built without assignments carries no user, roles, type or experiments. The generated
 * serializer() is passed to the Model base.
 */
@Serializable
class GetConsumerFavoriteListingsFacetsRequest : Model<GetConsumerFavoriteListingsFacetsRequest>(serializer()),
    JavaIoSerializable {
    /**
     * A collection of experiments to be enabled or disabled on the server
     */
    var experiments: List<String>? = null

    /**
     * The list of roles asserted for this request
     */
    var roles: List<Role>? = null

    /**
     * The user-id that is requesting the consumer's favorites facets
     */
    var userId: String? = null

    /**
     * The type of user that is performing this request.
     */
    var userType: UserType? = null

    /**
     * Per-key overrides of the `userType` argument.
     */
    var userTypeOverrides: Map<String, UserType?>? = null

}
