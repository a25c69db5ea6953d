/*
 * Gives a count and a separate nslvCount for one StatusOrChange key; all three fields are
 * nullable.
 */
package apiv3.gen.hotsheets.hotsheetsapi

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class StatusOrChangeMetric(
    var count: Int? = null,
    var nslvCount: Int? = null,
    var statusOrChange: StatusOrChange? = null,
) : Model<StatusOrChangeMetric>(serializer()), JavaIoSerializable {
    companion object
}
