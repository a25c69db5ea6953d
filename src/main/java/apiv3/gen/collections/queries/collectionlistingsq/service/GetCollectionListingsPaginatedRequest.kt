/*
 * Holds the inputs for one paginated collection-listings request: a collection id, a query, a
 * pagination setting, experiment names and caller identity fields such as roles, email, id and
 * user type. Every field is a nullable var defaulting to null, so an instance starts empty and is
 * filled by assignment.
 */
package apiv3.gen.collections.queries.collectionlistingsq.service

import apiv3.Model
import apiv3.gen.collections.queries.collectionlistingsq.api.CollectionListingsQuery
import apiv3.gen.common.application.Pagination
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetCollectionListingsPaginatedRequest : Model<GetCollectionListingsPaginatedRequest>(serializer()),
    JavaIoSerializable {
    var collectionId: String? = null

    var experiments: List<String>? = null

    var pagination: Pagination? = null

    var query: CollectionListingsQuery? = null

    var roles: List<Role>? = null
    var userEmail: String? = null
    var userId: String? = null
    var userType: UserType? = null
    /**
     * Values are nullable too, so a key mapped to null differs from a missing key.
     */
    var userTypeOverrides: Map<String, UserType?>? = null

    companion object
}
