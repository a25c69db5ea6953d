/*
 * Serializable model with three optional identifier strings, each null until assigned, serialized
 * through the Model base's generated serializer.
 */
package apiv3.gen.buildingtranslation.processedbuilding

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SeoGeomObjInfo : Model<SeoGeomObjInfo>(serializer()), JavaIoSerializable {
    var cityId: String? = null
    var nbhId: String? = null
    var zipCodeId: String? = null

    companion object
}
