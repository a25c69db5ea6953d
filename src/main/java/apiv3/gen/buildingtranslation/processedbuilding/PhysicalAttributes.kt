/*
 * PhysicalAttributes declares no properties, so wireJson ignores every key it is decoded from.
 */
package apiv3.gen.buildingtranslation.processedbuilding

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class PhysicalAttributes : Model<PhysicalAttributes>(serializer()), JavaIoSerializable {
    companion object
}
