/*
 * Carries the three string keys of a consumer collection-listing details query; each defaults to
 * null, so any can be omitted.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.collectionlistings

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetConsumerCollectionListingDetailsRequest(
  var collectionId: String? = null,
  var listingId: String? = null,
  var userId: String? = null) : Model<GetConsumerCollectionListingDetailsRequest>(serializer()), JavaIoSerializable
