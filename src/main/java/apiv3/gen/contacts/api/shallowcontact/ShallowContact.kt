/*
 * Holds one contact's data as nullable properties that kotlinx.serialization reads and writes. The
 * class passes its own plugin-generated serializer to Model and also implements
 * JavaIoSerializable. Scalar fields use the custom Long and String value serializers.
 */
package apiv3.gen.contacts.api.shallowcontact

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.LongValueSerializer
import unnamed.StringValueSerializer
import utils.JavaIoSerializable

@Serializable
class ShallowContact : Model<ShallowContact>(serializer()), JavaIoSerializable {

    @Serializable(with = LongValueSerializer::class)
    var archivedAt: Long? = null

    /**
     * The serialized key stays avatarUrl, while the Kotlin property is named avatarURL.
     */
    @SerialName("avatarUrl")
    @Serializable(with = StringValueSerializer::class)
    var avatarURL: String? = null

    @Serializable(with = LongValueSerializer::class)
    var createdAt: Long? = null

    /**
     * The list fields have no custom serializer, so each uses the default list serializer of its
     * element type.
     */
    var emailAddresses: List<ContactEmailAddress>? = null

    @Serializable(with = StringValueSerializer::class)
    var firstName: String? = null

    @Serializable(with = StringValueSerializer::class)
    var id: String? = null

    @Serializable(with = LongValueSerializer::class)
    var lastActive: Long? = null

    @Serializable(with = LongValueSerializer::class)
    var lastContacted: Long? = null

    @Serializable(with = StringValueSerializer::class)
    var lastName: String? = null

    /**
     * The serialized key stays personId, while the Kotlin property is named personID.
     */
    @SerialName("personId")
    @Serializable(with = StringValueSerializer::class)
    var personID: String? = null

    var phoneNumbers: List<ContactPhoneNumber>? = null

    @Serializable(with = LongValueSerializer::class)
    var updatedAt: Long? = null

}
