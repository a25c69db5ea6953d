/*
 * Lists interest-rate type codes and serializes them as integers through the nested
 * Lookup.Serializer. Decoding goes through the byValue map, which is built from each constant's
 * code.
 */
package apiv3.gen.listing.listingpublicrecords

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class InterestRateType(val value: Int) {
    UNAVAILABLE(0),
    FIXED(1),
    VARIABLE(2),
    GRADUATED(3),
    UNDETERMINED(4),
    UNKNOWN(5);

    companion object

    object Lookup {
        /**
         * Codes run 0 to 5, with UNAVAILABLE at 0 and UNKNOWN at 5, so decoding 5 yields UNKNOWN
         * while an absent code like 9 yields null.
         */
        val byValue : Map<Int, InterestRateType> = values().associateBy(InterestRateType::value);

        // Encodes the enum as its integer value; unknown values decode to null
        object Serializer : KSerializer<InterestRateType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING);

            override fun deserialize(decoder: Decoder): InterestRateType? {

                try {
                    val value = decoder.decodeInt();
                    return byValue.get(value);
                }
                catch (e:NumberFormatException) { }

                return null;
            }

            /**
             * Emits only the integer code, so GRADUATED is written as 3; nothing is emitted for
             * null.
             */
            override fun serialize(encoder: Encoder, value:InterestRateType?) {
                if (value != null) {
                    encoder.encodeInt(value.value);
                }
            }
        }
    }
}
