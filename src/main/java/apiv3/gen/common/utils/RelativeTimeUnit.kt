/*
 * Maps the day, month and year units of a relative date to fixed integer codes and converts them
 * to and from those codes during serialization. ValueSerializer reads an Int, looks it up in
 * byValue, which is built once from all constants, and writes a unit back as its code.
 */
package apiv3.gen.common.utils

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class RelativeTimeUnit(val value: Int) {
    /** Days */
    DAYS(0),

    /** Months */
    MONTHS(1),

    /** Years */
    YEARS(2);

    object ValueLookup{
        val byValue = RelativeTimeUnit.values().associateBy(RelativeTimeUnit::value)

        /** Serializes a unit as its integer value; unknown values decode to null */
        object ValueSerializer : KSerializer<RelativeTimeUnit?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)


            override fun deserialize(decoder: Decoder): RelativeTimeUnit? {
                return try {
                    val decodedKey = decoder.decodeInt()
                    // Lookup by code: 1 gives MONTHS, while a code with no constant, such as 5,
                    // gives null instead of throwing.
                    ValueLookup.byValue[decodedKey]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: RelativeTimeUnit?) {

                value?.let {
                    encoder.encodeInt(it.value)
                }
            }
        }
    }


    companion object
}
