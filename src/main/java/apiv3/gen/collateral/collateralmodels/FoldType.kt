/*
 * Defines fold kinds with fixed integer codes and a custom serializer that reads and writes each
 * kind as its integer. Reading decodes an int and looks it up in Lookup.byValue, so codes outside
 * 0 to 4 become null instead of failing.
 */
package apiv3.gen.collateral.collateralmodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = FoldType.Lookup.Serializer::class)
enum class FoldType(val value: Int) {
    NONE(0), BIFOLD(1), BOOKLET(2), TRIFOLD(3), GATEFOLD(4);

    // Maps the integer wire value to its enum constant.
    object Lookup {
        val byValue =
            FoldType.values().associateBy { it.value }

        object Serializer : KSerializer<FoldType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): FoldType? {
                return try {
                    val value = decoder.decodeInt()
                    // A missed lookup returns null; for example, 2 gives BOOKLET and 9 gives null.
                    byValue[value]
                } catch (e: NumberFormatException) {
                    // Only a NumberFormatException is turned into null here; any other decoding
                    // exception still propagates.
                    null
                }
            }

            fun encodeValue(encoder: Encoder, type: FoldType?) {
                // A null value makes no encoder call at all; GATEFOLD writes 4.
                type?.let { encoder.encodeInt(it.value) }
            }

            override fun serialize(encoder: Encoder, value: FoldType?) {
                encodeValue(encoder, value)
            }
        }
    }

    companion object
}
