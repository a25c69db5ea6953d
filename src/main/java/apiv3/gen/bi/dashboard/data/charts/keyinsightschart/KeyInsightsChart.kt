/*
 * Describes a key-insights chart: its description, title and report title, icon, page name, an
 * empty view and a list of KeyInsight entries. Every field is nullable with a null default, so any
 * of them may be missing when the chart is deserialized.
 */
package apiv3.gen.bi.dashboard.data.charts.keyinsightschart

import apiv3.Model
import apiv3.gen.bi.dashboard.data.charts.emptyview.EmptyView
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class KeyInsightsChart(
    var description: String? = null,
    var emptyView: EmptyView? = null,
    var icon: String? = null,
    var insights: List<KeyInsight>? = null,
    var pageName: String? = null,
    var title: String? = null,
    var titleForReport: String? = null,
) : Model<KeyInsightsChart>(KeyInsightsChart.serializer()), JavaIoSerializable {

    companion object
}
