/*
 * Maps each contacts include option to a fixed integer code and converts between that code and the
 * enum for kotlinx.serialization. Decoding looks codes up in a map built once from the enum
 * constants.
 */
package apiv3.gen.contacts.service

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class GetContactsIncludes(val code: Int) {
    ADDRESSES(0),
    CUSTOM_FIELDS(1),
    EMAIL_ADDRESSES(2),
    PHONE_NUMBERS(3),
    SOCIAL_MEDIA_PROFILES(4),
    WEBSITES(5);

    companion object

    object CodeLookup {
        /**
         * Keyed by each constant's code, and the codes 0 to 5 are distinct, so no entry replaces
         * another; for example, key 3 gives PHONE_NUMBERS and key 9 gives null.
         */
        val codeMap: Map<Int, GetContactsIncludes> = GetContactsIncludes.values().associateBy { it.code }

        // Writes the numeric code; unknown codes read back as null
        object Serializer : KSerializer<GetContactsIncludes?> {

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            /**
             * A null value writes nothing at all, not even a null marker.
             */
            override fun serialize(encoder: Encoder, value: GetContactsIncludes?) {
                if (value != null) {
                    encoder.encodeInt(value.code)
                }
            }

            /**
             * Only a NumberFormatException from decodeInt becomes null; other decoder errors reach
             * the caller.
             */
            override fun deserialize(decoder: Decoder): GetContactsIncludes? {
                return try {
                    codeMap[decoder.decodeInt()]
                } catch (e: java.lang.NumberFormatException) {
                    null
                }
            }
        }
    }
}
