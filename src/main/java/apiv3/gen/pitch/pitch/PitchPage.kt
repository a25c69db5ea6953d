/*
 * Serializable page entry with a nullable integer level, page id and section id.
 */
package apiv3.gen.pitch.pitch

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The Kotlin names pageID and sectionID are written under the keys pageId and sectionId.
 */
@Serializable
class PitchPage (
    @SerialName("level")
    var level: Int? = null,

    @SerialName("pageId")
    var pageID: Int? = null,

    @SerialName("sectionId")
    var sectionID: Int? = null
) : Model<PitchPage>(PitchPage.serializer()), JavaIoSerializable { companion object }
