/*
 * Holds a share request's contents, recipients, sender, copy flag and obsolete experiment names,
 * and passes its generated kotlinx serializer to Model; every property is nullable and defaults to
 * null.
 */
package apiv3.gen.shareaction.service

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The userID property is written and read under the key userId.
 */
@Serializable
class ShareRequest(
    var contents: SharedContents? = null,
    var obsoleteExperiments: List<String>? = null,
    var recipients: List<Recipient>? = null,
    var sendMeACopy: Boolean? = null,
    var sender: Sender? = null,
    @SerialName("userId")
    var userID: String? = null
): Model<ShareRequest>(serializer()), JavaIoSerializable {
    companion object
}
