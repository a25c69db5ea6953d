/*
 * A serializable price that pairs a display string with a numeric value, both null by default.
 */
package apiv3.gen.buildingtranslation.floorplan

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Price : Model<Price>(Price.serializer()), JavaIoSerializable{

    var display: String? = null

    var value: Double? = null

    companion object

}
