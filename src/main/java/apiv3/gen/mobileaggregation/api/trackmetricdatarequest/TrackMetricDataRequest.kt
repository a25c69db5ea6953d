/*
 * Groups MetricData samples into one request body, which stays null until assigned, and hands its
 * own generated serializer to the Model base class.
 */
package apiv3.gen.mobileaggregation.api.trackmetricdatarequest

import apiv3.Model
import apiv3.gen.mobileaggregation.api.metricdata.MetricData
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class TrackMetricDataRequest : Model<TrackMetricDataRequest>(serializer()), JavaIoSerializable {
    /** The metric data. */
    var dataList: List<MetricData>? = null

    companion object
}
