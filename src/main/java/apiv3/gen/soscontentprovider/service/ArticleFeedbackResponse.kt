/*
 * A serializable holder for a status object and a success flag, both nullable and null after
 * no-argument construction.
 */
package apiv3.gen.soscontentprovider.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ArticleFeedbackResponse() : Model<ArticleFeedbackResponse>(ArticleFeedbackResponse.serializer()),
    JavaIoSerializable {
    var status: ResponseStatus? = null
    var success: Boolean? = null

    companion object
}
