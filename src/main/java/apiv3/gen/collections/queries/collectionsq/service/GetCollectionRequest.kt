package apiv3.gen.collections.queries.collectionsq.service

import apiv3.Model
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionCollectionModelQuery
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetCollectionRequest (

	// Collection ID
	var collectionId: String? = null,
	var collectionQuery: GetCollectionCollectionModelQuery? = null,
	// Run under a specific set of experiments
	var experiments: List<String>? = null,
	// Whether the request is coming from the mobile app
	var isMobileApp: Boolean? = null,
	// The set of user roles in which to get the collection under.
	var roles: List<Role>? = null,
	// The user ID attempting to get the collection
	var userId: String? = null,
	var userType: UserType? = null,
	var userTypeOverrides: Map<String, UserType?>? = null,

) : Model<GetCollectionRequest>(serializer()), JavaIoSerializable {

}
