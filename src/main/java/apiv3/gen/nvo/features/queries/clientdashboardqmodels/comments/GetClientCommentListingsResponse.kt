/*
 * Carries the query's result: the listings, a status, and two totals. It is serialized through the
 * Model base with its generated serializer, and every field defaults to null.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class GetClientCommentListingsResponse : Model<GetClientCommentListingsResponse>(serializer()),
    JavaIoSerializable {
    public var listings: List<ClientCommentListing>? = null

    public var status: ResponseStatus? = null

    public var totalResults: Int? = null

    public var totalUnreadCommentListings: Int? = null

}
