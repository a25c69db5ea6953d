/*
 * Serializable holder pairing a comment with a flag marking it as new; both fields default to
 * null, so either may be absent.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon

import apiv3.Model
import apiv3.gen.comments.service.Comment
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ListingComment(
    var comment: Comment? = null,
    var isNewComment: Boolean? = null
) : Model<ListingComment>(serializer()), JavaIoSerializable {
    companion object {
    }
}
