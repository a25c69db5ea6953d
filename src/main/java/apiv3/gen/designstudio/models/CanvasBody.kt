/*
 * Holds a canvas's briefs, data string and page containers, each nullable and defaulting to null,
 * and hands its generated serializer to the Model base.
 */
package apiv3.gen.designstudio.models

import apiv3.Model
import apiv3.gen.brief.models.Brief
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import utils.JavaIoSerializable

@Serializable
public class CanvasBody(
  public var briefs: List<Brief>? = null,
  public var data: String? = null,
  public var pageContainers: List<PageContainer>? = null,
) : Model<CanvasBody>(serializer<CanvasBody>()), JavaIoSerializable {
  public companion object
}
