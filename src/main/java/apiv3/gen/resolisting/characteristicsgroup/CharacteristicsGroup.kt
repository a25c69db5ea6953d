/*
 * Maps listing characteristic JSON keys onto nullable properties and passes the generated
 * serializer to the Model base class.
 */
package apiv3.gen.resolisting.characteristicsgroup

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CharacteristicsGroup(

    @SerialName("seniorCommunityYN")
    var seniorCommunityYn: Boolean? = null,

    @SerialName("waterfrontFeatures")
    var waterfrontFeatures: List<String>? = null,

    @SerialName("waterfrontYN")
    var waterfrontYn: Boolean? = null,

) : Model<CharacteristicsGroup>(serializer()), JavaIoSerializable {

    companion object
}
