/*
 * Holds the optional settings of a collections request: a nested badges query, three Boolean
 * include flags and a mosaic image count. Every field defaults to null, and the class hands its
 * generated serializer to Model.
 */
package apiv3.gen.collections.queries.collectionsq.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class GetCollectionsForUserCollectionModelQuery(
  public var badgesQuery: GetCollectionsForUserCollectionBadgesModelQuery? = null,
  public var includeDealSummaries: Boolean? = null,
  public var includeIsUsersDefaultCollection: Boolean? = null,
  public var includeSavedSearches: Boolean? = null,
  public var numMosaicImages: Int? = null
  ) : Model<GetCollectionsForUserCollectionModelQuery>(GetCollectionsForUserCollectionModelQuery.serializer()),
  JavaIoSerializable {
  public companion object
}
