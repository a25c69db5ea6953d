/*
 * Pairs the returned facets with a response status in a kotlinx-serializable Model; both fields
 * are nullable and stay null until set.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetConsumerCommentListingsFacetsResponse : Model<GetConsumerCommentListingsFacetsResponse>(serializer()), JavaIoSerializable {

	var facets: ConsumerCommentListingsFacets? = null
	var status: ResponseStatus? = null

	companion object
}
