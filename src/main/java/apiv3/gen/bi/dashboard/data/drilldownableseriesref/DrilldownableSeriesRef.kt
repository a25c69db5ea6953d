/*
 * Holds an optional drilldown paired with an optional series reference, both null by default, as a
 * kotlinx-serializable model that hands its generated serializer to Model.
 */
package apiv3.gen.bi.dashboard.data.drilldownableseriesref

import apiv3.Model
import apiv3.gen.bi.dashboard.data.drilldown.Drilldown
import apiv3.gen.bi.dashboard.data.seriesref.SeriesRef

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class DrilldownableSeriesRef(
    var drilldown: Drilldown? = null,
    var ref: SeriesRef? = null,
) : Model<DrilldownableSeriesRef>(serializer()), JavaIoSerializable {
    companion object
}
