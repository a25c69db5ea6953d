/*
 * Gives each of ten relative date ranges a fixed integer code and lets kotlinx.serialization read
 * and write entries as that code instead of as a name. The value getter supplies each code. The
 * byValue map is built from those codes and turns a code back into an entry. The nested serializer
 * uses the getter when writing and the map when reading.
 */
package apiv3.gen.contacts.service

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ContactsFilterRelativeDate {

    TODAY,
    TOMORROW,
    NEXT_SEVEN_DAYS,
    NEXT_THIRTY_DAYS,
    LAST_SEVEN_DAYS,
    LAST_THIRTY_DAYS,
    LAST_NINETY_DAYS,
    LAST_SIX_MONTHS,
    LAST_YEAR,
    THIS_YEAR;

    /**
     * Codes run from 0 to 9 in declaration order but are listed explicitly, so reordering entries
     * keeps the codes the same. Because the when is exhaustive, a new entry will not compile
     * without its own branch here.
     */
    val value: Int
        get() = when (this) {
            TODAY -> 0
            TOMORROW -> 1
            NEXT_SEVEN_DAYS -> 2
            NEXT_THIRTY_DAYS -> 3
            LAST_SEVEN_DAYS -> 4
            LAST_THIRTY_DAYS -> 5
            LAST_NINETY_DAYS -> 6
            LAST_SIX_MONTHS -> 7
            LAST_YEAR -> 8
            THIS_YEAR -> 9
        }

    companion object

    object ByValue {

        /**
         * Built once from value, so each code from 0 to 9 maps to exactly one entry.
         */
        val byValue: Map<Int, ContactsFilterRelativeDate> = values().associateBy { it.value }

        // Encodes the entry by its numeric value instead of its name
        object Serializer : KSerializer<ContactsFilterRelativeDate?> {

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): ContactsFilterRelativeDate? {
                return try {
                    val l = decoder.decodeInt()
                    // A code with no entry, such as 10, gives null rather than an error.
                    byValue[l]
                } catch (_: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: ContactsFilterRelativeDate?) {
                if (value != null) {
                    encoder.encodeInt(value.value)
                }
            }
        }
    }
}
