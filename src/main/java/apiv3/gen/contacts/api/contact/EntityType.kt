/*
 * Pairs each kind of entity with a fixed integer code and converts between constants and codes for
 * kotlinx serialization. CodeLookup builds its code-to-constant map once, on first use, and the
 * nested serializer decodes an Int and looks it up there, while encoding writes the constant's
 * code field directly.
 */
package apiv3.gen.contacts.api.contact

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind

/**
 * Wire values come from code, not from ordinal, so each code must stay unique; with a repeated
 * code, the later constant would win in codeMap.
 */
enum class EntityType(val code: Int) {
    UNKNOWN(0),
    INDIVIDUAL(1),
    TRUST(2),
    CORPORATION(3),
    LLC(4),
    PARTNERSHIP(5),
    ESTATE(6),
    POA(7),
    OTHER_ENTITY(8);

    internal object CodeLookup {
        val codeMap: Map<Int, EntityType> = EntityType.values().associateBy { it.code }

        // Writes the enum as its integer code; unknown codes read back as null.
        internal object CodeSerializer : KSerializer<EntityType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): EntityType? =
                try {
                    val value: Int = decoder.decodeInt()
                    // For example, 3 gives CORPORATION and 9 gives null.
                    CodeLookup.codeMap[value]
                } catch (e: NumberFormatException) {
                    // Only NumberFormatException becomes null here; any other decoding error
                    // propagates to the caller.
                    null
                }

            override fun serialize(encoder: Encoder, value: EntityType?) {
                // A null value leads to no encoder call at all.
                if (value != null) {
                    encoder.encodeInt(value.code)
                }
            }
        }
    }

    companion object
}
