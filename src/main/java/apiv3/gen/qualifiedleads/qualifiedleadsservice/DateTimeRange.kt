/*
 * Holds a start and an end as nullable Long values, so either end may be left unset.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsservice

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DateTimeRange (

    var endDateTime: Long? = null,
    var startDateTime: Long? = null,

): Model<DateTimeRange>(serializer()), JavaIoSerializable
