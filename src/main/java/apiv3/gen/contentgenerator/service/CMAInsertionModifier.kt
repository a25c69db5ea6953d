/*
 * Carries a CMA id and a list version for CMA insertion, both nullable strings that default to
 * null. The Kotlin property cmaID is read and written under the serial name cmaId.
 */
package apiv3.gen.contentgenerator.service

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable()
public data class CMAInsertionModifier(
    /**
     *    The CMA id
     */
    @SerialName(value = "cmaId")
    var cmaID: kotlin.String? = null,
    /**
     *    CMA list version
     */
    @SerialName(value = "version")
    var version: kotlin.String? = null,
)  : Model<CMAInsertionModifier>(CMAInsertionModifier.serializer()), JavaIoSerializable {
    public companion object
    }
