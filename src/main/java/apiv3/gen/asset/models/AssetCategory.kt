/*
 * No fields, so toJson writes it as an empty JSON object.
 */
package apiv3.gen.asset.models

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AssetCategory : Model<AssetCategory>(serializer()), JavaIoSerializable {
    companion object
}
