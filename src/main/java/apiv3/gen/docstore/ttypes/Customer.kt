package apiv3.gen.docstore.ttypes

import apiv3.Model
import apiv3.gen.profile.ttypes.Entity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The JSON key is createdByUserId, so renaming the Kotlin property leaves the stored key
 * unchanged.
 */
@Serializable
class Customer : Model<Customer>(Customer.serializer()), JavaIoSerializable {
    /**
     * When this customer profile was created.
     */
    @JvmField
    var createdAt: Long? = null

    /**
     * The user that created this profile.
     */
    @JvmField
    @SerialName("createdByUserId")
    var createdByUserID: String? = null

    @JvmField
    var profile: Entity? = null
}
