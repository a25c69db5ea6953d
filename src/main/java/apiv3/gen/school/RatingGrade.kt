/*
 * Defines twelve letter grades, D_MINUS to A_PLUS, whose integer codes rise from 0 to 11. A nested
 * lookup indexes grades by code, and its serializer writes a grade as that code and reads a code
 * back through the same index.
 */
package apiv3.gen.school

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class RatingGrade(val code: Int) {
    D_MINUS(0),
    D(1),
    D_PLUS(2),
    C_MINUS(3),
    C(4),
    C_PLUS(5),
    B_MINUS(6),
    B(7),
    B_PLUS(8),
    A_MINUS(9),
    A(10),
    A_PLUS(11);

    object GradeLookup {
        /**
         * Codes are unique, so no grade is dropped; looking up 7 gives B, while 12 gives null.
         */
        val gradesByCode = values().associateBy { it.code }

        /** Encodes a grade as its integer code; unknown codes decode to null. */
        object GradeSerializer : KSerializer<RatingGrade?> {
            override fun deserialize(decoder: Decoder): RatingGrade? = try {
                decoder.decodeInt()
                    .let(gradesByCode::get)
            } catch (e: NumberFormatException) {
                null
            }

            override fun serialize(encoder: Encoder, obj: RatingGrade?) {
                // A null grade leaves the encoder untouched.
                obj?.let { encoder.encodeInt(it.code) }
            }

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
        }
    }

    companion object
}
