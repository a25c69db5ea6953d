/*
 * Holds the data of a cover page section: optional extra info, address, unit and user image
 * strings, plus PitchImageStyles styles, each starting as null.
 */
package apiv3.gen.pitch.pitch

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class CoverPageSectionData :
    Model<CoverPageSectionData>(CoverPageSectionData.serializer()),
    JavaIoSerializable {
    public var additionalInfo: String? = null

    public var address: String? = null

    public var styles: PitchImageStyles? = null

    public var unit: String? = null

    public var userImage: String? = null

    public companion object
}
