/*
 * Carries a single coverage error whose code field is read and written as an integer through
 * CoverageErrorCodeSerializer, defaulting to null.
 */
package apiv3.gen.showingtimemodels

import apiv3.Model
import apiv3.gen.showingtimemodels.CoverageErrorCode.CoverageErrorCodeLookup.CoverageErrorCodeSerializer
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CoverageError(
    @Serializable(with = CoverageErrorCodeSerializer::class)
    var code: CoverageErrorCode? = null
) : Model<CoverageError>(serializer()), JavaIoSerializable {

    companion object
}
