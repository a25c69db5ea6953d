/*
 * Defines three match filter choices, each tied to a fixed integer code, with a serializer that
 * converts between those codes and the constants through a lookup table.
 */
package apiv3.gen.notificationphonenumber.service

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class MatchFilter(private val value: Int) {

    /**
     * `FIRST = 0;`
     */
    FIRST(0),

    /**
     * `LAST = 1;`
     */
    LAST(1),

    /**
     * `ANY = 2;`
     */
    ANY(2);

    fun getValue(): Int = value

    companion object

    object Lookup {
        /**
         * Built once, on the first use of Lookup: {0=FIRST, 1=LAST, 2=ANY}. Codes must stay
         * unique, since associateBy keeps only the last constant for each code.
         */
        private val valuesByCode = values().associateBy { it.getValue() }

        fun getValuesByCode() = valuesByCode

        // Writes the filter as its integer code; unknown codes read back as null
        object Instance : KSerializer<MatchFilter?> {

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): MatchFilter? =
                    try {
                        // A code missing from the table, for example 5, yields null. A
                        // NumberFormatException raised while decoding also gives null instead of
                        // failing.
                        getValuesByCode()[decoder.decodeInt()]
                    } catch (e: NumberFormatException) {
                        null
                    }

            override fun serialize(
                    encoder: Encoder,
                    value: MatchFilter?,
            ) {
                if (value != null) {
                    encoder.encodeInt(value.getValue())
                }
            }
        }
    }
}
