/*
 * Carries the parameters of a query for a client's comment listings. The Model base is given the
 * generated kotlinx serializer, and the class is also Java-serializable. Every field defaults to
 * null.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments

import apiv3.Model
import apiv3.gen.common.application.Pagination
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class GetClientCommentListingsRequest : Model<GetClientCommentListingsRequest>(serializer()),
    JavaIoSerializable {
    /**
     * The JSON key is dealId, not the property name dealID; userID below is mapped the same way.
     */
    @SerialName("dealId")
    public var dealID: String? = null

    public var experiments: List<String>? = null

    public var filters: ClientCommentListingsFilter? = null

    public var pagination: Pagination? = null

    public var roles: List<Role>? = null

    public var sort: ClientCommentListingsSort? = null

    @SerialName("userId")
    public var userID: String? = null

    public var userType: UserType? = null

    /**
     * Both the map and each entry's value may be null.
     */
    public var userTypeOverrides: Map<String, UserType?>? = null

}
