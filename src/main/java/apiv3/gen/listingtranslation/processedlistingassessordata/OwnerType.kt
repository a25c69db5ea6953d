/*
 * Maps owner categories to fixed integer codes and converts between the two: ValueLookup.valueMap
 * indexes each constant by its code, and ValueSerializer decodes an integer through that map and
 * encodes a constant as its code.
 */
package apiv3.gen.listingtranslation.processedlistingassessordata

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Suppress("unused")
enum class OwnerType constructor(val value: Int) {
    INDIVIDUAL(0), // 0
    COMPANY(1), // 1
    DECEASED(2); // 2

    @Suppress("unused")
    object ValueLookup {
        /**
         * Keyed by code, so 1 maps to COMPANY; the three codes are distinct, so no entry is
         * overwritten.
         */
        val valueMap = values().associateBy(OwnerType::value)

        @Suppress("unused")
        object ValueSerializer : KSerializer<OwnerType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            @Suppress("RedundantNullableReturnType")
            override fun deserialize(decoder: Decoder): OwnerType? {
                return try {
                    val intValue = decoder.decodeInt()
                    // A code with no constant, such as 5, finds no key and returns null rather
                    // than throwing.
                    valueMap[intValue]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: OwnerType?) {
                writeValue(encoder, value)
            }

            @Suppress("MemberVisibilityCanBePrivate")
            fun writeValue(encoder: Encoder, value: OwnerType?) {
                // A null value matches no branch that writes, so nothing is encoded for it.
                when (value) {
                    is OwnerType -> encoder.encodeInt(value.value)
                    else -> {}
                }
            }
        }
    }

    companion object
}
