package apiv3.gen.pitch.pitch

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * This class is the content model definition of the
 * Title Page Section data
 */

@Serializable
class TitlePageSectionData(
    var agentName: String? = null,
    var agentRegion: String? = null,
    var agentTitle: String? = null,
    var coverImageStyles: PitchImageStyles? = null,
    var coverImageUrl: String? = null,
    var forceLogoBoundaries: Boolean? = null,
    var logoImageStyles: PitchImageStyles? = null,
    var logoImageUrl: String? = null,
    var title: String? = null
) : Model<TitlePageSectionData>(TitlePageSectionData.serializer()), JavaIoSerializable
