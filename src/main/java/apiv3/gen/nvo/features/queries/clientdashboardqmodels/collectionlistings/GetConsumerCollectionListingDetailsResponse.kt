/*
 * Holds the reply to a consumer collection-listing details query, shaped like the client response
 * but with consumer-side listing details.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.collectionlistings

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The serializer() generated for this class is handed to the Model base.
 */
@Serializable
class GetConsumerCollectionListingDetailsResponse(
  var listing: ConsumerCollectionListingDetails? = null,
  var status: ResponseStatus? = null) : Model<GetConsumerCollectionListingDetailsResponse>(serializer()), JavaIoSerializable
