/*
 * Serializable model that holds a date range as optional start and end date strings.
 */
package apiv3.gen.bi.dashboard.data.values

import apiv3.Model

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class DateRange : Model<DateRange>(serializer()), JavaIoSerializable {
    var endDate: String? = null
    var startDate: String? = null
}
