/*
 * Carries a range as start and end Long values; either may be null, and nothing here checks that
 * start precedes end.
 */
package apiv3.gen.deals.dealsservice

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class DateTimeRange(
  public var endDateTime: Long? = null,
  public var startDateTime: Long? = null,
) : Model<DateTimeRange>(serializer()), JavaIoSerializable {
  public companion object
}
