/*
 * Lists the kinds of user-listing relation and gives each a fixed integer code. The custom
 * serializer writes a constant as its code and reads a code back into a constant through a
 * code-to-constant map.
 */
package apiv3.gen.userlistingrelation.userlistingrelationservice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Relation Type for BoardsRelation, AgentRelation, etc.
 */
@Serializable(with = UserListingRelationType.CodeLookup.CodeSerializer::class)
enum class UserListingRelationType(
    val code: Int
) {
    BOARDS(0),

    AGENT(1);

    object CodeLookup {
        /**
         * Built once from values(). A code with no constant, such as 5, looks up to null instead
         * of throwing.
         */
        val byCode = UserListingRelationType.values().associateBy(UserListingRelationType::code)

        // Encodes the enum by its numeric code; null values are not written
        object CodeSerializer : KSerializer<UserListingRelationType?> {
            // Declared as a primitive INT, so formats treat the value as a plain number.
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun serialize(
                encoder: Encoder,
                value: UserListingRelationType?
            ) {
                if (value != null) {
                    encoder.encodeInt(value.code)
                }
            }

            override fun deserialize(decoder: Decoder): UserListingRelationType? =
                try {
                    byCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    // If decodeInt throws NumberFormatException, the result is null; other
                    // exceptions still propagate.
                    null
                }
        }
    }

    companion object
}
