package apiv3.gen.collections.queries.collectionsforlistings.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The flag defaults to null, so a request that never sets it carries no value.
 */
@Serializable
class GetCollectionsForListingsCollectionModelQuery(
  /** Set to true to include the number of listings per review stage */
  var includeNumListingsPerReviewStage: Boolean? = null,
) : Model<GetCollectionsForListingsCollectionModelQuery>(serializer()), JavaIoSerializable
