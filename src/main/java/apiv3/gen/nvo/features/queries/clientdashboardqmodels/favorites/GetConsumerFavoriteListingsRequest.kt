/*
 * Request body for querying a consumer's favorite listings, carrying filters, sort, pagination,
 * roles and user type; every field is nullable and starts as null, so only fields that get set
 * carry a value, and the class hands its own generated serializer to the Model base.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites

import apiv3.Model
import apiv3.gen.common.application.Pagination
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetConsumerFavoriteListingsRequest :
    Model<GetConsumerFavoriteListingsRequest>(GetConsumerFavoriteListingsRequest.serializer()), JavaIoSerializable {
    var experiments: List<String>? = null

    var filters: ConsumerFavoriteListingsFilter? = null

    var maxMediaPerListing: Int? = null

    var pagination: Pagination? = null

    var roles: List<Role>? = null

    var sort: ConsumerFavoriteListingsSort? = null

    /**
     * The Kotlin property is userID, but it is read and written under the "userId" key.
     */
    @SerialName("userId")
    var userID: String? = null
    var userType: UserType? = null

    var userTypeOverrides: Map<String, UserType?>? = null
}
