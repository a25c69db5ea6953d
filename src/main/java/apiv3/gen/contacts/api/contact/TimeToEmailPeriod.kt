/*
 * A nullable pair of start and end hour integers, passed to Model with its generated serializer.
 */
package apiv3.gen.contacts.api.contact

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class TimeToEmailPeriod(
    var endHourOfDay: Int? = null,
    var startHourOfDay: Int? = null,
): Model<TimeToEmailPeriod>(serializer()), JavaIoSerializable
