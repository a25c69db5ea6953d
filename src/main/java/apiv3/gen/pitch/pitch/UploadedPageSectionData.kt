package apiv3.gen.pitch.pitch

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * This class is the content model definition for
 * User Uploaded document sections.
 */

@Serializable
class UploadedPageSectionData(
    var imageUrl: String? = null,
    var isUserUpload: Boolean? = null,
    var showHeaderAndFooter: Boolean? = null,
    var styles: PitchImageStyles? = null,
    var title: String? = null
) : Model<UploadedPageSectionData>(UploadedPageSectionData.serializer()), JavaIoSerializable
