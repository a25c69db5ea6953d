/*
 * Response model holding the returned filter configurations; configs is null until assigned.
 */
package apiv3.gen.filterv2.filterconfig

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class FilterConfigResponse : Model<FilterConfigResponse>(serializer()), JavaIoSerializable {
  companion object

  var configs: kotlin.collections.List<FilterConfig>? = null
}
