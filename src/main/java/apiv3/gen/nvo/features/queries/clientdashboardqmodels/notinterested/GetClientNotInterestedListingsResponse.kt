/*
 * Holds the result of fetching a client's not-interested listings: the listings, a status and two
 * separate counts. It has the same nullable, serializable Model form as the request.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class GetClientNotInterestedListingsResponse: Model<GetClientNotInterestedListingsResponse>(serializer()), JavaIoSerializable {
    public var listings: List<ClientNotInterestedListing>? = null
    
    public var status: ResponseStatus? = null
    
    public var totalNotInterestedListings: Int? = null
    
    public var totalResults: Int? = null
}
