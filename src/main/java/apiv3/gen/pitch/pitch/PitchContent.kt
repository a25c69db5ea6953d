/*
 * Serializable pitch model with an id, a name, current and deleted pages, and sections, all null
 * by default.
 */
package apiv3.gen.pitch.pitch

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class PitchContent (
    @SerialName("_id")
    var _id: String? = null,

    var deletedPages: List<PitchPage>? = null,

    @SerialName("name")
    var name: String? = null,

    var pages: List<PitchPage>? = null,

    var sections: List<PitchSection>? = null
) : Model<PitchContent>(PitchContent.serializer()), JavaIoSerializable { companion object }
