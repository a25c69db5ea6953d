/*
 * Mutable model holding a destination parameter name and a SeriesRef, both null until assigned.
 */
package apiv3.gen.bi.dashboard.data.drilldown

import apiv3.Model
import apiv3.gen.bi.dashboard.data.seriesref.SeriesRef
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The generated serializer is passed to the Model base constructor.
 */
@Serializable
class DrilldownParameterFromSeriesRef : Model<DrilldownParameterFromSeriesRef>(DrilldownParameterFromSeriesRef.serializer()), JavaIoSerializable {
    var destinationParameterName: String? = null

    var ref: SeriesRef? = null
}
