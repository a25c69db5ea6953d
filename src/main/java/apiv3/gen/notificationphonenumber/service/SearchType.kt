/*
 * Defines two search types, number and locality, each tied to a fixed integer code, with a
 * serializer that maps codes to constants through a lookup table.
 */
package apiv3.gen.notificationphonenumber.service

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class SearchType(private val value: Int) {

    /**
     * `NUMBER = 0;`
     */
    NUMBER(0),

    /**
     * `LOCALITY = 1;`
     */
    LOCALITY(1);

    fun getValue(): Int = value

    companion object

    object Lookup {
        /**
         * Filled once, when Lookup is first used: {0=NUMBER, 1=LOCALITY}. Each code must be
         * unique, as associateBy keeps only the last constant for each code.
         */
        private val valuesByCode = values().associateBy { it.getValue() }

        fun getValuesByCode() = valuesByCode

        // Writes the type as its integer code; unknown codes read back as null
        object Instance : KSerializer<SearchType?> {

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): SearchType? =
                    try {
                        getValuesByCode()[decoder.decodeInt()]
                    } catch (e: NumberFormatException) {
                        null
                    }

            override fun serialize(
                    encoder: Encoder,
                    value: SearchType?,
            ) {
                // A null type writes nothing. When decoding, 1 gives LOCALITY and any unmapped
                // code gives null.
                if (value != null) {
                    encoder.encodeInt(value.getValue())
                }
            }
        }
    }
}
