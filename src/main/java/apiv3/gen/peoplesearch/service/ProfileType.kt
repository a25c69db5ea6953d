/*
 * Gives each profile type a fixed integer code and serializes the type as that bare integer
 * instead of its entry name. The annotation sends all encoding and decoding of ProfileType through
 * Lookup.Serializer, which reads and writes the value field.
 */
package apiv3.gen.peoplesearch.service

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Profile types
 */
@Serializable(with=ProfileType.Lookup.Serializer::class)
enum class ProfileType(val value: Int) {
    PUBLIC(0),
    PRIVATE(1)
;






    companion object



    object Lookup {
        /**
         * Keys each entry by its code, so decoding 1 gives PRIVATE and an unlisted code such as 2
         * gives null, not an error.
         */
        val valueMap = values().associateBy { it.value }

        object Serializer : KSerializer<ProfileType?> {
            override fun deserialize(decoder: Decoder): ProfileType? {
                return try {
                    valueMap[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
            override fun serialize(encoder: Encoder, value: ProfileType?) {
                // A null profile type writes nothing at all.
                if(value != null) {
                    encoder.encodeInt(value.value)
                }
            }
        }
    }

}
