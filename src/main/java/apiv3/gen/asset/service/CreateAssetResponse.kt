/*
 * Serializable response model for asset creation that pairs the resulting asset with a status.
 * Both stay null until they are set or filled by deserialization.
 */
package apiv3.gen.asset.service

import apiv3.Model
import apiv3.gen.asset.models.Asset
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CreateAssetResponse : Model<CreateAssetResponse>(serializer()), JavaIoSerializable {
  var asset: Asset? = null
  var status: ResponseStatus? = null
}
