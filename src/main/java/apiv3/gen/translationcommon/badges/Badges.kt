/*
 * Holds the optional list of corner badges, serialized through its generated serializer passed to
 * Model.
 */
package apiv3.gen.translationcommon.badges

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Badges() : Model<Badges>(serializer()), JavaIoSerializable {
    var cornerBadges: List<Badge>? = null
}
