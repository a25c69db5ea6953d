/*
 * Maps four integer codes to deduplication strategies and back; the Lookup map built from the
 * entries drives decoding, and its serializer writes only the bare integer.
 */
package apiv3.gen.searchsuggest.searchsuggestmodelv2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

 enum class DedupeStrategy(val value: Int) {
    FULL_ADDRESS(0),
    FULL_BUILDING_ADDRESS(1),
    FULL_BUILDING_NAME(2),
    FULL_STREET(3);
    companion object

    object Lookup {
        /**
         * Built once from the entries and keyed by code: 2 finds FULL_BUILDING_NAME, while 4 or
         * any other unlisted code finds nothing.
         */
        internal val valueMap = values().associateBy(DedupeStrategy::value)

        /**
         * Serializes a strategy as its integer value; unknown values decode to null.
         */
        object Serializer : KSerializer<DedupeStrategy?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): DedupeStrategy? {
                return try {
                    val l = decoder.decodeInt()
                    valueMap[l]
                } catch (e : NumberFormatException) {
                    // When decodeInt fails with NumberFormatException, the result is null and the
                    // exception does not propagate.
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: DedupeStrategy?) {
                // FULL_ADDRESS writes 0; a null value leaves the encoder untouched.
                value?.let { encoder.encodeInt(it.value) }
            }
        }
    }
}
