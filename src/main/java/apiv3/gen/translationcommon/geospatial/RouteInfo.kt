/*
 * A serializable model of one transit route, whose color, name and type all start as null.
 */
package apiv3.gen.translationcommon.geospatial

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class RouteInfo : Model<RouteInfo>(serializer()), JavaIoSerializable {
    var color: String? = null
    var name: String? = null
    /**
     * The type travels as its integer code through the custom serializer, so a code with no
     * matching constant decodes to null.
     */
    @Serializable(with = TransitType.CodeLookup.Serializer::class)
    var type: TransitType? = null

    companion object {
    }
}
