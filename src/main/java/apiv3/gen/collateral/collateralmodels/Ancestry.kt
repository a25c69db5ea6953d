/*
 * Nullable links to a parent and a root template, each by plain ID and UUID.
 */
package apiv3.gen.collateral.collateralmodels

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Ancestry : Model<Ancestry>(serializer()), JavaIoSerializable {
    /**
     * SerialName keeps each wire key as written, such as parentId, while the Kotlin names use
     * upper-case ID or UUID.
     */
    @SerialName("parentId")
    var parentID: String? = null

    @SerialName("parentUuid")
    var parentUUID: String? = null

    @SerialName("rootTemplateId")
    var rootTemplateID: String? = null

    @SerialName("rootTemplateUuid")
    var rootTemplateUUID: String? = null
}
