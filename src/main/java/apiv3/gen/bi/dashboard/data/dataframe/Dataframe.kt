/*
 * Empty wire model; decoding via fromJson drops all keys as unknown.
 */
package apiv3.gen.bi.dashboard.data.dataframe

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Dataframe : Model<Dataframe>(serializer()), JavaIoSerializable {
    companion object
}
