/*
 * Defines deal update operations that serialize as integer codes instead of names, through a
 * custom serializer that looks codes up in a prebuilt map.
 */
package apiv3.gen.mobileaggregation.service

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = DealUpdateOperation.ByValue.ValueSerializer::class)
enum class DealUpdateOperation(val value: Int) {
    UPDATE_CONTACT(0),
    DELETE_CONTACT(1),
    SAVE_DEAL(2),
    ;

    object ByValue {
        /**
         * Built from entries; each code must stay unique, or associateBy keeps only the last entry
         * per code.
         */
        val operationsByValue: Map<Int, DealUpdateOperation> = DealUpdateOperation.entries.associateBy { it.value }

        object ValueSerializer : KSerializer<DealUpdateOperation?> {
            /**
             * INT kind matches the decodeInt and encodeInt calls below.
             */
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): DealUpdateOperation? {
                var operation: DealUpdateOperation? = null
                try {
                    val k = decoder.decodeInt()
                    // An unmapped code, such as 5, yields null instead of throwing.
                    operation = operationsByValue[k]
                } catch (_: NumberFormatException) {
                }

                return operation
            }

            override fun serialize(encoder: Encoder, value: DealUpdateOperation?) {
                // A null value writes nothing.
                if (value != null) encoder.encodeInt(value.value)
            }
        }
    }

    companion object
}
