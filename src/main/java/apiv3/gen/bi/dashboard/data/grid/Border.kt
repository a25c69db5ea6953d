/*
 * Describes border styles through five nullable properties, all, bottom, left, right and top, each
 * written and read as an integer code by the custom BorderStyle serializer rather than the default
 * enum form.
 */
package apiv3.gen.bi.dashboard.data.grid

import apiv3.Model

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class Border(
    @Serializable(with = BorderStyle.StyleLookup.StyleSerializer::class)
    var all: BorderStyle? = null,
    @Serializable(with = BorderStyle.StyleLookup.StyleSerializer::class)
    var bottom: BorderStyle? = null,
    @Serializable(with = BorderStyle.StyleLookup.StyleSerializer::class)
    var left: BorderStyle? = null,
    @Serializable(with = BorderStyle.StyleLookup.StyleSerializer::class)
    var right: BorderStyle? = null,
    @Serializable(with = BorderStyle.StyleLookup.StyleSerializer::class)
    var top: BorderStyle? = null,
) : Model<Border>(serializer()), JavaIoSerializable {
    companion object
}
