/*
 * A rating record with nullable fields whose generated serializer is passed to the Model base.
 */
package apiv3.gen.listing

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable class Rating : Model<Rating>(Rating.serializer()), JavaIoSerializable {
    var comment: String? = null
    var rating: Double? = null
    /**
     * Serialized under the key spelled with Id, not ID.
     */
    @SerialName("specialistCustomerProfileId")
    var specialistCustomerProfileID: String? = null
    var timestampMillis: Long? = null
}
