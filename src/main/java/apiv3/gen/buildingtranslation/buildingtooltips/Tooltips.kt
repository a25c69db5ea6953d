/*
 * Groups tooltips by string key, with lists in detailTooltips and single tooltips in
 * linkedTooltips, both starting null.
 */
package apiv3.gen.buildingtranslation.buildingtooltips

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Tooltips
constructor() : Model<Tooltips>(serializer()), JavaIoSerializable
{
    var detailTooltips: Map<String, List<Tooltip>>? = null
    var linkedTooltips: Map<String, Tooltip>? = null
}
