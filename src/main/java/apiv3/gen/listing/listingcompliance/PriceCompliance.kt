/*
 * Maps price display rules to fixed integer codes and converts them both ways during
 * serialization. Decoding reads an int and looks it up in a table built from every constant's
 * value, then yields that constant or null.
 */
package apiv3.gen.listing.listingcompliance

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer

@Serializable(with = PriceCompliance.CodeLookup.CodeSerializer::class)
enum class PriceCompliance(val value: Int) {
    DISPLAY_LISTED_PRICE(0),
    HIDE_PRICE_ON_SOLD_LISTINGS(1),
    DISPLAY_LAST_SOLD_PRICE_OFF_MARKET_LISTINGS(2),
    HIDE_PRICE(3);

    object CodeLookup {
        // Serializes the enum as its integer code; unknown codes decode to null
        object CodeSerializer : KSerializer<PriceCompliance?> {
            /**
             * A NumberFormatException during decoding becomes a null key, and the lookup also
             * turns that into null. For example, 2 gives
             * DISPLAY_LAST_SOLD_PRICE_OFF_MARKET_LISTINGS.
             */
            override fun deserialize(decoder: Decoder): PriceCompliance? =
                codeMap[try {
                    decoder.decodeInt()
                } catch(e: NumberFormatException) {
                    null
                }]

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun serialize(encoder: Encoder, value: PriceCompliance?) {
                // A null value writes nothing to the encoder.
                if (value == null) {
                    return
                }
                encoder.encodeInt(value.value)
            }
        }

        /**
         * The codes are distinct, so each key maps to exactly one constant.
         */
        private val codeMap = PriceCompliance.values().associateBy(PriceCompliance::value)
    }
    companion object
}
