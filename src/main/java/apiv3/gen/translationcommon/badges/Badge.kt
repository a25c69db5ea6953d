/*
 * Holds one badge's indicator, type and display text, all optional, serialized through the
 * generated serializer passed to Model.
 */
package apiv3.gen.translationcommon.badges

import apiv3.Model
import apiv3.gen.translationcommon.listingindicators.ListingIndicatorType
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Badge() : Model<Badge>(serializer()), JavaIoSerializable {
    var badgeIndicator: ListingIndicatorType? = null
    var badgeType: BadgeType? = null
    var displayText: String? = null
}
