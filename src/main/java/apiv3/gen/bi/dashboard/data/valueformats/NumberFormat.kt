/*
 * Number value format with an optional precision and a display style that NumberDisplayStyle's
 * serializer stores as an integer code.
 */
package apiv3.gen.bi.dashboard.data.valueformats

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class NumberFormat(
    var displayPrecision: Int? = null,
    @Serializable(with = NumberDisplayStyle.Lookup.Serializer::class) var displayStyle: NumberDisplayStyle? = null
) : Model<NumberFormat>(serializer()), JavaIoSerializable
