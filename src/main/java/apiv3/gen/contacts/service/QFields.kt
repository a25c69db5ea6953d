/*
 * Maps QFields entries to fixed integer codes and back, and exposes that mapping as a
 * kotlinx.serialization serializer for nullable QFields values.
 */
package apiv3.gen.contacts.service

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class QFields(val value: Int) {
    ADDRESS(0),
    BUCKET(1),
    COMPANY(2),
    EMAIL(3),
    EMAIL_DOMAIN(4),
    FULL_NAME(5),
    PHONE(6),
    TAG(7),
    TITLE(8),
    ;

    object ByCodeLookup {
        /**
         * Built from values() keyed by each entry's value. Codes 0 through 8 are distinct, so each
         * maps to exactly one entry; for example, 5 gives FULL_NAME.
         */
        val byCode = QFields.values().associateBy { it.value }

        // Encodes entries as their integer value; unknown values decode to null.
        object CodeSerializer : KSerializer<QFields?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): QFields? {
                return try {
                    byCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: QFields?) {
                // Writes the entry's integer code, so TAG is written as 7; nothing is encoded when
                // the value is null.
                value?.let {
                    encoder.encodeInt(value.value)
                }
            }
        }
    }

    companion object
}
