/*
 * Kotlinx-serializable model of a date range whose start and end are nullable Long values.
 */
package apiv3.gen.dmscommon.dmsdeal

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DateRange : Model<DateRange>(serializer()), JavaIoSerializable {
  var endDateTime: Long? = null
  var startDateTime: Long? = null

  companion object
}
