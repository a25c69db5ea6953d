/*
 * Upgrade entry model that passes its generated kotlinx serializer to Model; null defaults make
 * every key optional when decoding.
 */
package apiv3.gen.cma.cmamodels

import apiv3.Model
import apiv3.gen.conciergelensv0.service.LensImageItem
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class UpgradeItem : Model<UpgradeItem>(serializer()), JavaIoSerializable {
    var description: String? = null
    var lensImageItems: List<LensImageItem>? = null
    var title: String? = null
}
