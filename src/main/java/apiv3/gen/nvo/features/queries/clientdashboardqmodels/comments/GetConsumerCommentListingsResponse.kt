/*
 * Serializable response carrying a page of consumer comment listings with its status, the total
 * result count and the unread listing count; all fields default to null.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class GetConsumerCommentListingsResponse(
    public var listings: List<ConsumerCommentListing>? = null,
    public var status: ResponseStatus? = null,
    public var totalResults: Int? = null,
    public var totalUnreadCommentListings: Int? = null
) : Model<GetConsumerCommentListingsResponse>(serializer()), JavaIoSerializable
