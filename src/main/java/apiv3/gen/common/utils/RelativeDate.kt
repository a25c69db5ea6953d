package apiv3.gen.common.utils

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/** Relative date */
@Serializable
class RelativeDate : Model<RelativeDate>(serializer()),JavaIoSerializable{

    /** Amount of time relative to <pre>relativeToTimestamp</pre> */
    var amountOfTime: Int? = null

    /** Relative unit of time 0=days 1=months 2=years */
    @Serializable(with = RelativeTimeUnit.ValueLookup.ValueSerializer::class)
    var relativeTimeUnit: RelativeTimeUnit? = null

    /** Relative to timestamp */
    var relativeToTimestamp: Long? = null
}
