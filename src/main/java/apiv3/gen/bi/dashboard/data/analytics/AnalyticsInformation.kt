/*
 * Holds a nullable event name and string parameter map, serialized through the generated
 * serializer it passes to Model.
 */
package apiv3.gen.bi.dashboard.data.analytics

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AnalyticsInformation : Model<AnalyticsInformation>(serializer()), JavaIoSerializable {
	var analyticsParameters: Map<String, String>? = null
	var eventName: String? = null
}
