/*
 * Holds a dashboard value in four optional slots (date, date range, Primitive or user id), each
 * null by default.
 */
package apiv3.gen.bi.dashboard.data.values

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Scalar(
    var date: Date? = null,
    var dateRange: DateRange? = null,
    var primitive: Primitive? = null,
    var userId: String? = null
) : Model<Scalar>(Scalar.serializer()), JavaIoSerializable
