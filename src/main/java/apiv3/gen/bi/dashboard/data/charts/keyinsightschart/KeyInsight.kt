/*
 * Holds one key insight: an optional category, an icon id and two drilldownable series references,
 * all nullable and null by default. The category is written as its integer code through
 * KeyInsightsCategory's serializer.
 */
package apiv3.gen.bi.dashboard.data.charts.keyinsightschart

import apiv3.Model
import apiv3.gen.bi.dashboard.data.drilldownableseriesref.DrilldownableSeriesRef
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class KeyInsight(
    @Serializable(with = KeyInsightsCategory.CodeLookup.CodeSerializer::class)
    var category: KeyInsightsCategory? = null,
    var iconId: String? = null,
    var sourceSeriesRef: DrilldownableSeriesRef? = null,
    var valueSeriesRef: DrilldownableSeriesRef? = null,
) : Model<KeyInsight>(KeyInsight.serializer()), JavaIoSerializable {
    companion object
}
