/*
 * Maps each status change kind to a fixed integer code and converts between the two for kotlinx
 * serialization. Decoding reads an integer and looks it up in a map built once from every enum
 * entry. Encoding writes the entry's code.
 */
package apiv3.gen.listingchangehistory.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class StatusChangeType(val code: Int) {
    TO_STATUS(0),
    NEW_LISTING(1),
    BACK_ON_MARKET(2),
    COMING_SOON(3);

    internal object CodeLookup  {
        /**
         * Built with associateBy over values(), where a later entry would replace an earlier one
         * with the same code, so codes must stay distinct; for example, 3 resolves to COMING_SOON.
         */
        val codeMap: Map<Int, StatusChangeType> = StatusChangeType.values().associateBy { it.code }
        // Writes the numeric code; unknown codes read back as null
        object CodeSerializer : KSerializer<StatusChangeType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            @Suppress("RedundantNullableReturnType")
            override fun deserialize(decoder: Decoder): StatusChangeType? =
                try {
                    codeMap[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            override fun serialize(encoder: Encoder, value: StatusChangeType?) {
                // A null value skips encodeInt, so nothing is written for it.
                value?.code?.let(encoder::encodeInt)
            }

        }
    }

    companion object
}
