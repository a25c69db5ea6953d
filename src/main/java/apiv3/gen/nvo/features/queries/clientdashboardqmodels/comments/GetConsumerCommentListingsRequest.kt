/*
 * Carries the same user fields as the facets request plus filters, pagination and sort for
 * fetching the comment listings themselves; all fields default to null.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments

import apiv3.Model
import apiv3.gen.common.application.Pagination
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetConsumerCommentListingsRequest : Model<GetConsumerCommentListingsRequest>(serializer()), JavaIoSerializable {

	var experiments: List<String>? = null
	var filters: ConsumerCommentListingsFilter? = null
	var pagination: Pagination? = null
	var roles: List<Role>? = null
	var sort: ConsumerCommentListingsSort? = null
	var userId: String? = null
	var userType: UserType? = null
	var userTypeOverrides: Map<String, UserType?>? = null

	/**
	 * Empty companion; the serialization plugin supplies the serializer() that the constructor
	 * passes to Model.
	 */
	companion object
}
