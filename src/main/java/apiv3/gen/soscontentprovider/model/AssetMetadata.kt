/*
 * Holds metadata for one asset as nullable fields defaulting to null; assetID is read and written
 * under the key assetId, and assetSource travels as an integer code through AssetSource's
 * CodeSerializer.
 */
package apiv3.gen.soscontentprovider.model

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class AssetMetadata(
  public var assetFileName: String? = null,
  @SerialName("assetId")
  public var assetID: String? = null,
  @Serializable(with = AssetSource.CodeLookup.CodeSerializer::class)
  public var assetSource: AssetSource? = null,
  public var assetTitle: String? = null,
  public var mimeType: String? = null,
  public var url: String? = null
) : Model<AssetMetadata>(AssetMetadata.serializer()), JavaIoSerializable {
  public companion object
}
