/*
 * Serializable model pairing a comparable's ID, read from the key compId, with its similarity
 * score, both optional strings.
 */
package apiv3.gen.cma.cmamodels

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Comp(

    @SerialName(value = "compId")
    var compID: kotlin.String? = null,

    @SerialName(value = "similarityScore")
    var similarityScore: kotlin.String? = null

) : Model<Comp>(serializer()), JavaIoSerializable
