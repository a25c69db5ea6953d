/*
 * No fields are declared; decoding any object through fromJson gives an empty instance.
 */
package apiv3.gen.common.utils

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class MinMaxPairValuesWithLogicType : Model<MinMaxPairValuesWithLogicType>(serializer()), JavaIoSerializable {
    companion object
}
