/*
 * Holds the parameters of a query for a consumer's not-interested listings. It is serialized with
 * kotlinx.serialization through the Model base class and is also Java-serializable.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested

import apiv3.Model
import apiv3.gen.common.application.Pagination
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property is nullable and defaults to null, so a caller sets only the parts it needs.
 * userID is read and written under the JSON key "userId".
 */
@Serializable
class GetConsumerNotInterestedListingsRequest(
    var experiments: List<String>? = null,
    var filters: ConsumerNotInterestedListingsFilter? = null,
    var pagination: Pagination? = null,
    var roles: List<Role>? = null,
    var sort: ConsumerNotInterestedListingsSort? = null,
    @SerialName("userId")
    var userID: String? = null,
    var userType: UserType? = null,
    var userTypeOverrides: Map<String, UserType?>? = null,
) : Model<GetConsumerNotInterestedListingsRequest>(serializer()), JavaIoSerializable
