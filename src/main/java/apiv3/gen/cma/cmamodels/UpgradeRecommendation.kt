/*
 * Recommendation grouping UpgradeItem entries with total cost and impact; every field is nullable
 * and optional when decoding.
 */
package apiv3.gen.cma.cmamodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class UpgradeRecommendation : Model<UpgradeRecommendation>(serializer()), JavaIoSerializable {
    /**
     * Both totals are held as strings, not numbers.
     */
    var estimatedTotalCost: String? = null
    var estimatedTotalImpact: String? = null
    var upgradeItems: List<UpgradeItem>? = null
}
