/*
 * Describes one MLS entry: display text, an identifier, subtext and a set of ModeType values.
 */
package apiv3.gen.filterv2.filterconfig

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class MlsInfo : Model<MlsInfo>(serializer()), JavaIoSerializable {
    var displayName: String? = null
    /**
     * Read and written under the key mlsId, though the Kotlin property is mlsID.
     */
    @SerialName("mlsId")
    var mlsID: String? = null
    /**
     * Each element goes through ModeType's CodeSerializer, so an integer with no matching constant
     * becomes a null element in the set.
     */
    var modeTypes: Set<@Serializable(ModeType.CodeLookup.CodeSerializer::class) ModeType?>? = null
    var subText: String? = null
}
