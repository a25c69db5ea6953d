/*
 * Represents a three-state value by integer code and converts it to and from a plain integer
 * through the nested Lookup.Serializer. That serializer looks each code up in the byValue map.
 */
package apiv3.gen.listing.listingpublicrecords

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ExtendedBool(val value: Int) {
    UNKNOWN(0),
    YES(1),
    NO(2);

    companion object

    object Lookup {
        /**
         * Keys are the codes 0 to 2, so decoding 2 gives NO, and any other integer, such as 5,
         * gives null.
         */
        val byValue : Map<Int, ExtendedBool> = values().associateBy(ExtendedBool::value);

        // Encodes the enum as its integer value; unknown values decode to null
        object Serializer : KSerializer<ExtendedBool?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING);

            override fun deserialize(decoder: Decoder): ExtendedBool? {

                try {
                    val value = decoder.decodeInt();
                    return byValue.get(value);
                }
                catch (e:NumberFormatException) { }

                return null;
            }

            /**
             * Writes only the constant's code, so YES is written as 1; nothing is written for
             * null.
             */
            override fun serialize(encoder: Encoder, value:ExtendedBool?) {
                if (value != null) {
                    encoder.encodeInt(value.value);
                }
            }
        }
    }
}
