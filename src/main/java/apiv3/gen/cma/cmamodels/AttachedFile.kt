/*
 * Describes an attached file by asset id, contentSHA, creation time in milliseconds, URL and
 * status. The status is encoded through FileStatus's own serializer, and every field defaults to
 * null.
 */
package apiv3.gen.cma.cmamodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable()
public class AttachedFile(
  public var assetId: String? = null,
  public var contentSHA: String? = null,
  public var createdTimeMs: Long? = null,
  @Serializable(with = FileStatus.ValueLookup.FileStatusSerializer::class)
  public var status: FileStatus? = null,
  public var url: String? = null,
) : Model<AttachedFile>(serializer()),
    JavaIoSerializable {
  public companion object

}
