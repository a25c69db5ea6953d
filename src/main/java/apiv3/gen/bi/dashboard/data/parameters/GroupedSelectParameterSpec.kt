/*
 * No properties are declared, so any JSON object decoded through fromJson leaves nothing set.
 */
package apiv3.gen.bi.dashboard.data.parameters

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GroupedSelectParameterSpec : Model<GroupedSelectParameterSpec>(serializer()), JavaIoSerializable {
    companion object
}
