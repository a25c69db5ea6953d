/*
 * Carries nullable search-run details. The searchQuery field is encoded by SearchQuerySerializer,
 * while the other fields use kotlinx defaults, and the generated serializer is passed to Model.
 */
package apiv3.gen.feed.models

import apiv3.Model
import apiv3.gen.search.search.SearchQuery
import apiv3.serializers.SearchQuerySerializer
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class RunSearchMetadata(
  var activityId: String? = null,
  @Serializable(with = SearchQuerySerializer::class)
  var searchQuery: SearchQuery? = null,
  var searchSummary: String? = null,
  var searchUrlPath: String? = null
) : Model<RunSearchMetadata>(serializer()), JavaIoSerializable
