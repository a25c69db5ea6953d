/*
 * Holds the user id, roles, experiments and user type for a consumer comment listings facets query
 * as a kotlinx-serializable Model; every field is nullable and starts unset.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetConsumerCommentListingsFacetsRequest :
	Model<GetConsumerCommentListingsFacetsRequest>(serializer()),
	JavaIoSerializable {

	var experiments: List<String>? = null
	var roles: List<Role>? = null
	var userId: String? = null
	var userType: UserType? = null
	/**
	 * Map values may themselves be null, separately from the map being absent.
	 */
	var userTypeOverrides: Map<String, UserType?>? = null

	companion object
}
