/*
 * Serializable holder of three optional email preference flags, each null until set; the generated
 * serializer is passed to Model.
 */
package apiv3.gen.customerprofile

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class EmailPreferences(
        @JvmField var generalUpdates: Boolean? = null,
        @JvmField var relatedToSearch: Boolean? = null,
        @JvmField var subscribed: Boolean? = null
) : Model<EmailPreferences>(serializer()), JavaIoSerializable
