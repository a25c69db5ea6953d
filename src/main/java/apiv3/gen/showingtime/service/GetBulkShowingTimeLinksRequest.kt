/*
 * Request for ShowingTime links across several listings; the listing SHAs decode into a Set, so
 * repeated values collapse, and userTypeOverrides maps string keys to nullable UserType values
 * alongside the single userType.
 */
package apiv3.gen.showingtime.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetBulkShowingTimeLinksRequest(
    var experiments: List<String>? = null,
    @SerialName("listingIdSHAs")
    var listingIDSHAs: Set<String>? = null,
    @SerialName("userId")
    var userID: String? = null,
    var userType: UserType? = null,
    var userTypeOverrides: Map<String, UserType?>? = null
) : Model<GetBulkShowingTimeLinksRequest>(serializer()),
    JavaIoSerializable {
    companion object
}
