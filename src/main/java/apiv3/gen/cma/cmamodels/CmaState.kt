/*
 * Lists the states a CMA record can take, each tied to a fixed integer code from 0 to 6. A nested
 * lookup maps those codes back to constants, and its serializer writes and reads a state as that
 * bare integer.
 */
package apiv3.gen.cma.cmamodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class CmaState(val value: kotlin.Int) {

    @SerialName(value = "0")
    UNDEFINED(0),

    @SerialName(value = "1")
    CREATED(1),

    @SerialName(value = "2")
    PUBLISHING(2),

    @SerialName(value = "3")
    PUBLISHED(3),

    @SerialName(value = "4")
    PUBLISHING_FAILED(4),

    @SerialName(value = "5")
    DELETED(5),

    @SerialName(value = "6")
    INSTANTIATED(6);

    companion object

    object ValueLookup {
        /**
         * Built once from values(). A code with no matching constant, such as 7, looks up as null.
         */
        val valueMap: Map<Int, CmaState> = CmaState.values().associateBy { it.value }

        // Reads and writes the state as its integer value
        object Serializer : KSerializer<CmaState?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun serialize(encoder: Encoder, value: CmaState?) {
                // A null state writes nothing at all to the encoder.
                value?.let {
                    encoder.encodeInt(it.value)
                }
            }

            /**
             * An unknown code gives null from the map lookup, and a NumberFormatException during
             * decoding also gives null instead of failing.
             */
            override fun deserialize(decoder: Decoder) = try {
                valueMap[decoder.decodeInt()]
            } catch (e: NumberFormatException) {
                null
            }
        }
    }
}
