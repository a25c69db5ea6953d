/*
 * Holds the inputs for fetching a client's not-interested listings as a mutable serializable model
 * that passes its own serializer to Model. Every field starts as null, so any key may be missing
 * from a payload.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested

import apiv3.Model
import apiv3.gen.common.application.Pagination
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class GetClientNotInterestedListingsRequest: Model<GetClientNotInterestedListingsRequest>(serializer()), JavaIoSerializable {
    /**
     * Encoded under the key "dealId" whatever the property is named; userID below works the same
     * way.
     */
    @SerialName("dealId")
    public var dealID: String? = null
    
    public var experiments: List<String>? = null
    
    public var filters: ClientNotInterestedListingsFilter? = null
    
    public var pagination: Pagination? = null
    
    public var roles: List<Role>? = null
    
    public var sort: ClientNotInterestedListingsSort? = null
    
    @SerialName("userId")
    public var userID: String? = null
    
    public var userType: UserType? = null
    
    /**
     * Both the map and each UserType value in it may be null.
     */
    public var userTypeOverrides: Map<String, UserType?>? = null
}
