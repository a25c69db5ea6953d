/*
 * Maps appointment statuses to fixed integer codes and converts them both ways during kotlinx
 * serialization. The enum stores each code, byCode indexes the entries by that code, and the
 * nested serializer turns a decoded integer into an entry and writes an entry back as its integer.
 */
package apiv3.gen.showingtimemodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class AppointmentStatus(private val value: Int) {
    ZEROPHOLDER(0),
    CONFIRMED(1),
    REQUESTED(2),
    CANCELLED(3),
    DECLINED(4),
    RESCHEDULED(5);

    fun getCode(): Int {
        return value
    }

    companion object

    object AppointmentStatusLookup {
        /**
         * Built once from values(), and the codes are distinct, so each key maps to exactly one
         * entry.
         */
        val byCode = values().associateBy { it.getCode() }

        object AppointmentStatusSerializer : KSerializer<AppointmentStatus?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): AppointmentStatus? {
                var result: AppointmentStatus? = null
                try {
                    val value = decoder.decodeInt()
                    // An unknown code yields null rather than an error; for example, 9 has no
                    // entry, while 3 gives CANCELLED.
                    result = byCode[value]
                } catch (e: NumberFormatException) {
                }
                return result
            }

            override fun serialize(encoder: Encoder, value: AppointmentStatus?) = encodeValue(encoder, value)

            private fun encodeValue(encoder: Encoder, value: AppointmentStatus?) {
                if (value != null) {

                    encoder.encodeInt(value.getCode())
                }
            }
        }

    }
}
