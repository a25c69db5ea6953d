/*
 * CardItem declares no fields; its serializer reaches Model through the constructor.
 */
package apiv3.gen.bi.dashboard.data.grid

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CardItem : Model<CardItem>(serializer()), JavaIoSerializable {
    companion object
}
