/*
 * Serializable root of a building analysis, holding a list of methodology children and a checked
 * flag.
 */
package apiv3.gen.valuation.valuation

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class BuildingAnalysis (
    var children: List<BuildingAnalysisMethodology>? = null,
    var isChecked: Boolean? = null,
) : Model<BuildingAnalysis>(serializer()), JavaIoSerializable
