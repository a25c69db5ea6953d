/*
 * Request model for fetching MLS ids by geography and user; modeType is serialized by its code.
 */
package apiv3.gen.filterv2.filterconfig

import apiv3.Model
import kotlinx.serialization.Serializable
import unnamed.StringListSerializer
import utils.JavaIoSerializable

@Serializable
class GetMlsIdsRequest : Model<GetMlsIdsRequest>(serializer()), JavaIoSerializable {
  fun setGeography(value: String?) {
    geography = value
  }

  /**
   * Java-style setter that writes the userId field, which is also directly assignable.
   */
  fun setUserID(value: String?) {
    userId = value
  }

  companion object

  @JvmField
  @Serializable(with = StringListSerializer::class)
  var geographies: kotlin.collections.List<String>? = null
  @JvmField
  var geography: String? = null
  @JvmField
  @Serializable(with = ModeType.CodeLookup.CodeSerializer::class)
  var modeType: ModeType? = null
  @JvmField
  var userId: String? = null
}
