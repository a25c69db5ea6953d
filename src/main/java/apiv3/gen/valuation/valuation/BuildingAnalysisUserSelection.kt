/*
 * Serializable user choices for a methodology: saved transaction identifiers plus a year range
 * wrapper.
 */
package apiv3.gen.valuation.valuation

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class BuildingAnalysisUserSelection (
    var savedTransactionIds: List<String>? = null,
    var years: BuildingAnalysisUserSelectionYearRange? = null,
) : Model<BuildingAnalysisUserSelection>(serializer()), JavaIoSerializable
