/*
 * Carries the reply to a facets request: a ClientCommentListingsFacets payload and a
 * ResponseStatus. Both default to null, so a decoded reply may hold either, both or neither.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetClientCommentListingsFacetsResponse(
    @SerialName("facets")
    var facets: ClientCommentListingsFacets? = null,
    @SerialName("status")
    var status: ResponseStatus? = null
): Model<GetClientCommentListingsFacetsResponse>(serializer()), JavaIoSerializable
