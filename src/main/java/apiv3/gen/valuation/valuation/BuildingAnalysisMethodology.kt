/*
 * One methodology entry within a building analysis: checked slice names, a checked flag and the
 * user's selection.
 */
package apiv3.gen.valuation.valuation

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Each field defaults to null, so a key missing from decoded input leaves that field null.
 */
@Serializable
class BuildingAnalysisMethodology (
    var checkedSlices: List<String>? = null,
    var isChecked: Boolean? = null,
    var userSelection: BuildingAnalysisUserSelection? = null,
) : Model<BuildingAnalysisMethodology>(serializer()), JavaIoSerializable
