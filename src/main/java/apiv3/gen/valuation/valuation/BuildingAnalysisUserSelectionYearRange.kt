/*
 * Year range wrapper whose current list holds years as strings, and is null when unset.
 */
package apiv3.gen.valuation.valuation

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class BuildingAnalysisUserSelectionYearRange (
    var current: List<String>? = null,
) : Model<BuildingAnalysisUserSelectionYearRange>(serializer()), JavaIoSerializable
