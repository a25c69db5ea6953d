/*
 * Maps user-type integer codes to enum constants and back. The nested Lookup.Serializer reads and
 * writes the bare integer instead of the constant name, and resolves codes through the byValue
 * map.
 */
package apiv3.gen.listing.listingcompliance

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class UserType(val value: Int) {
    ALL_USERS(0),
    LOGGED_IN_USER(1),
    LOGGED_OUT_USER(2),
    VERIFIED_USER(3),
    COMPASS_AGENT(4);

    companion object

    object Lookup {
        /**
         * Built once from each constant's code, so deserialize turns 3 into VERIFIED_USER, while a
         * code such as 7 has no key and gives null.
         */
        val byValue : Map<Int, UserType> = values().associateBy(UserType::value);

        // Encodes the enum as its integer value; unknown values decode to null
        object Serializer : KSerializer<UserType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING);

            override fun deserialize(decoder: Decoder): UserType? {

                try {
                    // Only a NumberFormatException raised here is swallowed; any other decoding
                    // error propagates to the caller.
                    val value = decoder.decodeInt();
                    return byValue.get(value);
                }
                catch (e:NumberFormatException) { }

                return null;
            }

            /**
             * Writes the constant's code, so COMPASS_AGENT is written as 4; a null value makes no
             * call on the encoder.
             */
            override fun serialize(encoder: Encoder, value:UserType?) {
                if (value != null) {
                    encoder.encodeInt(value.value);
                }
            }
        }
    }
}
