/*
 * Holds one named key entry with a string value and two nullable flags; every field stays null
 * until set or decoded, and the generated serializer is passed to the Model base.
 */
package apiv3.gen.showsheet.showsheet

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class KeyDetail() : Model<KeyDetail>(serializer()), JavaIoSerializable {

    companion object {}

    @kotlinx.serialization.Serializable()
    var isCustom: Boolean? = null

    @kotlinx.serialization.Serializable()
    var isEnabled: Boolean? = null

    @kotlinx.serialization.Serializable()
    var name: String? = null

    @kotlinx.serialization.Serializable()
    var value: String? = null
}
