/*
 * Serializable model declaring no properties; the generated serializer is passed to Model's
 * constructor.
 */
package apiv3.gen.search.searchcommon

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SoldsLayerConfig : Model<SoldsLayerConfig>(serializer()), JavaIoSerializable {
    companion object
}
