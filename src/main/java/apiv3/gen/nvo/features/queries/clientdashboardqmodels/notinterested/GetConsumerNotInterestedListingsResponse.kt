/*
 * Carries the query result: a list of listings, a response status and two separate counts,
 * serialized with kotlinx.serialization through the Model base class.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field defaults to null, so a payload that leaves out any field still decodes.
 */
@Serializable
class GetConsumerNotInterestedListingsResponse(
    var listings: List<ConsumerNotInterestedListing>? = null,
    var status: ResponseStatus? = null,
    var totalNotInterestedListings: Int? = null,
    var totalResults: Int? = null,
) : Model<GetConsumerNotInterestedListingsResponse>(serializer()), JavaIoSerializable
