/*
 * Groups five nullable Boolean flags, each null by default, into a model encoded by
 * kotlinx.serialization through the generated serializer handed to Model, and is also
 * Java-serializable.
 */
package apiv3.gen.collections.queries.collectionsq.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetCollectionCollectionModelQuery(
  var includeDealSummary: Boolean? = null,
  var includeDiscussions: Boolean? = null,
  var includeIsUsersDefaultCollection: Boolean? = null,
  var includeNumUnreadDiscussions: Boolean? = null,
  var includeSavedSearches: Boolean? = null
) : Model<GetCollectionCollectionModelQuery>(
  serializer = serializer()
), JavaIoSerializable
