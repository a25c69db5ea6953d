/*
 * Holds one metric sample in nullable, mutable fields that stay null until set, and hands its
 * generated kotlinx serializer to the Model base class.
 */
package apiv3.gen.mobileaggregation.api.metricdata

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class MetricData : Model<MetricData>(serializer()), JavaIoSerializable {
    var eventTs: Long? = null
    var name: String? = null
    var tags: Map<String, String>? = null
    var type: String? = null
    var value: Double? = null

    companion object
}
