/*
 * Lists sale-consideration codes 0 through 5 and converts them to and from bare integers via the
 * nested Lookup.Serializer. That serializer resolves incoming codes through the byValue map.
 */
package apiv3.gen.listing.listingpublicrecords

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class FullSale(val value: Int) {
    UNKNOWN(0),
    DOCUMENTARY_TRANSFER_TAX_CALCULATED(1),
    FULL_CONSIDERATION(2),
    DOCUMENTARY_TRANSFER_DUE_EQUALS_0(3),
    FULL_CONSIDERATION_LESS_LIENS_ENCUMBRANCES(4),
    DOC_NON_DISCLOSED(5);

    companion object

    object Lookup {
        /**
         * Decoding 4 returns FULL_CONSIDERATION_LESS_LIENS_ENCUMBRANCES, while 6 or a negative
         * code is absent from the map and returns null rather than throwing.
         */
        val byValue : Map<Int, FullSale> = values().associateBy(FullSale::value);

        // Encodes the enum as its integer value; unknown values decode to null
        object Serializer : KSerializer<FullSale?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING);

            override fun deserialize(decoder: Decoder): FullSale? {

                try {
                    // A NumberFormatException thrown while reading the integer falls through to
                    // the final null return.
                    val value = decoder.decodeInt();
                    return byValue.get(value);
                }
                catch (e:NumberFormatException) { }

                return null;
            }

            override fun serialize(encoder: Encoder, value:FullSale?) {
                if (value != null) {
                    encoder.encodeInt(value.value);
                }
            }
        }
    }
}
