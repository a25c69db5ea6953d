/*
 * Request for the consumer's not-interested listing facets, with nullable user, role and
 * experiment fields that stay null until set. It serializes through its generated kotlinx
 * serializer and Java IO.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetConsumerNotInterestedListingsFacetsRequest: Model<GetConsumerNotInterestedListingsFacetsRequest>(serializer()),
    JavaIoSerializable {
    var experiments: List<String>? = null
    var roles: List<Role>? = null
    var userId: String? = null
    var userType: UserType? = null
    /**
     * Map values are nullable, so a key can be present with null instead of a user type.
     */
    var userTypeOverrides: Map<String, UserType?>? = null
}
