/*
 * Time span held as nullable start and end Long values, serialized by the generated serializer
 * given to Model.
 */
package apiv3.gen.tasks.tasksservice

import apiv3.Model
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import utils.JavaIoSerializable

@Serializable
public class DateRange : Model<DateRange>(serializer()), JavaIoSerializable {
  public var endDateTime: Long? = null

  public var startDateTime: Long? = null
}
