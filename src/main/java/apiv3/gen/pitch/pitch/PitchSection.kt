/*
 * Serializable section model pairing a SectionData payload with an integer section id and a string
 * type.
 */
package apiv3.gen.pitch.pitch

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * sectionID is read and written under the key sectionId.
 */
@Serializable
class PitchSection (
    @SerialName("data")
    var data: SectionData? = null,

    @SerialName("sectionId")
    var sectionID: Int? = null,

    @SerialName("type")
    var type: String? = null
) : Model<PitchSection>(PitchSection.serializer()), JavaIoSerializable { companion object }
