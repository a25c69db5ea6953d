/*
 * Describes a nearby-area request with a center point, a minimum and maximum zoom level, and an
 * optional search query. All of these start as null.
 */
package apiv3.gen.bboxbuilder.service

import apiv3.Model
import apiv3.gen.common.utils.GeoLocation
import apiv3.gen.search.search.SearchQuery
import apiv3.serializers.SearchQuerySerializer
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class NearbyRequest: Model<NearbyRequest>(serializer()), JavaIoSerializable {

  var center: GeoLocation? = null

  var maxZoomLevel: Int? = null

  var minZoomLevel: Int? = null

  /**
   * The query is encoded with SearchQuerySerializer instead of its default generated serializer.
   */
  @Serializable(with = SearchQuerySerializer::class)
  var query: SearchQuery? = null

  companion object
}
