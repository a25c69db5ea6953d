/*
 * Serializable request model for creating an asset. Every property is nullable and starts as null,
 * so a caller sets only the fields it needs. The class hands its own generated serializer to
 * Model.
 */
package apiv3.gen.asset.service

import apiv3.Model
import apiv3.gen.asset.models.AssetCategory
import apiv3.gen.asset.models.AssetType
import apiv3.gen.image.ThumbSize
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CreateAssetRequest : Model<CreateAssetRequest>(serializer()), JavaIoSerializable {
  var assetData: ByteArray? = null
  var assetDataBase64: String? = null
  /**
   * The encoded name is assetUrl, so JSON keys differ from the Kotlin property name in casing.
   */
  @SerialName("assetUrl") var assetURL: String? = null
  var category: AssetCategory? = null
  var handle: String? = null
  var resolution: Int? = null
  var roles: List<Role>? = null
  var thumbSizes: List<ThumbSize>? = null
  var type: AssetType? = null
  @SerialName("userId") var userID: String? = null
  @SerialName("workspaceId") var workspaceID: String? = null
}
