/*
 * Holds article feedback fields as mutable nullable vars that stay null until set, and passes its
 * kotlinx serializer to the Model base.
 */
package apiv3.gen.soscontentprovider.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ArticleFeedbackRequest() : Model<ArticleFeedbackRequest>(ArticleFeedbackRequest.serializer()), JavaIoSerializable {
    var articleId: String? = null
    var commentCategory: String? = null
    var commentDesc: String? = null
    /**
     * Nullable, so an unset vote stays distinct from false.
     */
    var isUpvote: Boolean? = null
    var userId: String? = null

    companion object
}
