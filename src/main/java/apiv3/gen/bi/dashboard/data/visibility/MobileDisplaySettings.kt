/*
 * Serializable mobile display settings with no properties, so it encodes no fields.
 */
package apiv3.gen.bi.dashboard.data.visibility

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class MobileDisplaySettings : Model<MobileDisplaySettings>(serializer()), JavaIoSerializable {
    companion object
}
