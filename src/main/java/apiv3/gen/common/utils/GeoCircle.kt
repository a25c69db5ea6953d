/*
 * Field-less wire model whose generated serializer is handed to Model directly.
 */
package apiv3.gen.common.utils

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GeoCircle : Model<GeoCircle>(serializer()), JavaIoSerializable {
    companion object
}
