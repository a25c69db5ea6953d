/*
 * Holds nullable string fields for an email: an identifier, a version, an intro, a subject and a
 * landing link, all serialized by kotlinx.
 */
package apiv3.gen.shareaction.contents.emailcma

import apiv3.Model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class EmailCmaContents : Model<EmailCmaContents>(serializer()), JavaIoSerializable {

        /**
         * SerialName keeps the JSON keys cmaId and landingUrl while the Kotlin properties use ID
         * and URL.
         */
        @SerialName("cmaId")
        @JvmField
        var cmaID: String? = null

        @JvmField
        var cmaVersion: String? = null

        @JvmField
        var intro: String? = null

        @SerialName("landingUrl")
        @JvmField
        var landingURL: String? = null

        @JvmField
        var subject: String? = null

companion object {}

}
