/*
 * A serializable tooltip whose link, text, title and type all start null, with type stored as
 * TooltipType's integer code.
 */
package apiv3.gen.buildingtranslation.buildingtooltips

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Tooltip
constructor(): Model<Tooltip>(serializer()), JavaIoSerializable
{
    var link: String? = null
    var text: String? = null
    var title: String? = null
    @Serializable(with = TooltipType.Lookup.Serializer::class)
    var type: TooltipType? = null
}
