package apiv3.gen.pitch.pitch

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * This class is the content model definition of the
 * Static page section.
 */

@Serializable
class StaticSectionData(
    var fullPageUrl: String? = null,
    var isUserUpload: Boolean? = null,
    var showHeaderAndFooter: Boolean? = null,
    var thumbnailUrl: String? = null,
    var title: String? = null
) : Model<StaticSectionData>(StaticSectionData.serializer()), JavaIoSerializable
