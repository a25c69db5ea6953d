/*
 * Serializable region page data: image URL (JSON key "imageUrl"), header and footer flag, image
 * styles and title, each nullable and defaulting to null when its JSON field is absent.
 */
package apiv3.gen.pitch.pitch

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class RegionPageSectionData(
    @SerialName("imageUrl")
    var imageURL: String? = null,
    var showHeaderAndFooter: Boolean? = null,
    var styles: PitchImageStyles? = null,
    var title: String? = null,
) : Model<RegionPageSectionData>(serializer()), JavaIoSerializable {
    companion object
}
