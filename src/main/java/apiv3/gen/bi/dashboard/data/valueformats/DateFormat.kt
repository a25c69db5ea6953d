/*
 * Holds a date value format whose optional display style is stored as its integer code through
 * DateDisplayStyle's serializer.
 */
package apiv3.gen.bi.dashboard.data.valueformats

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DateFormat(
    @Serializable(with = DateDisplayStyle.Lookup.Serializer::class) var displayStyle: DateDisplayStyle? = null
) : Model<DateFormat>(serializer()), JavaIoSerializable {
}
