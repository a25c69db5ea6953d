/*
 * Carries one error message as a serializable model; if the key is missing, the message stays
 * null.
 */
package apiv3.gen.contactssms.api

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class EnrichError(

    @SerialName("errorMessage") var errorMessage: String? = null

) : Model<EnrichError>(EnrichError.serializer()), JavaIoSerializable {

    companion object
}
