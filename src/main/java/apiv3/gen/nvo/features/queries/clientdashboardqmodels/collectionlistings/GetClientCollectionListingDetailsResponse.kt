/*
 * Holds the reply to a client collection-listing details query, pairing the client-side listing
 * details with a response status.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.collectionlistings

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Both fields default to null.
 */
@Serializable
class GetClientCollectionListingDetailsResponse(
  var listing: ClientCollectionListingDetails? = null,
  var status: ResponseStatus? = null) : Model<GetClientCollectionListingDetailsResponse>(serializer()), JavaIoSerializable
