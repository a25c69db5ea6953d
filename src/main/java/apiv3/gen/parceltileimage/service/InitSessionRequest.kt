/*
 * Serializable model with an optional color and a display scale factor, which is private and so
 * set only through setDisplayScaleFactor.
 */
package apiv3.gen.parceltileimage.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class InitSessionRequest : Model<InitSessionRequest>(serializer()), JavaIoSerializable {
  companion object

  var color: String? = null

  private var displayScaleFactor: Double? = null

  fun setDisplayScaleFactor(l: Double?) {
    this.displayScaleFactor = l
  }
}
