/*
 * Kotlinx-serializable model of one layout: a body text, a list order and linked collateral,
 * layout and page IDs, all nullable.
 */
package apiv3.gen.designstudio.models

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Layout : Model<Layout>(serializer()), JavaIoSerializable {
  var body: String? = null

  /**
   * The JSON key is collateralId; layoutID and pageID are renamed the same way.
   */
  @SerialName("collateralId")
  var collateralID: String? = null

  @SerialName("layoutId")
  var layoutID: Long? = null

  var listOrder: Int? = null

  @SerialName("pageId")
  var pageID: String? = null

  companion object
}
