/*
 * Gives each kind of task a fixed integer code and converts between codes and constants for
 * kotlinx serialization. The nested lookup object builds a code-to-constant map once. Its
 * serializer reads an int from the decoder and finds the constant in that map, and it writes a
 * constant back as its code.
 */
package apiv3.gen.tasks.tasks.constants

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class TaskType(val value: Int) {
    CRM_FOLLOW_UP(0),
    CONTACT_PHONE_CALL(1),
    CONTACT_SMS(2),
    CONTACT_EMAIL(3),
    TODO(4),
    RECOMMENDATION(5),
    BIRTHDAY(6),
    INCREASED_WEB_ACTIVITY(7),
    LIKELY_SELLER_RECOMMENDATION(8),
    NOTE(9),
    IN_YOUR_AREA_RECOMMENDATION(10),
    LTS_IN_COLLECTIONS(11),
    OPEN_PRELIM_TITLE(12),
    OPEN_ESCROW(13),
    PRE_ESCROW(14),
    ;
    companion object
    object TaskTypeLookup {
        /**
         * The map is built from every constant, so each code must stay unique, because associateBy
         * keeps only the last constant for a repeated key. For example, key 7 gives
         * INCREASED_WEB_ACTIVITY, and 15 finds no entry.
         */
        val valueMap = TaskType.values().associateBy{it.value}
        object TaskTypeSerializer: KSerializer<TaskType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
            // Unknown or unreadable values decode to null
            override fun deserialize(decoder: Decoder): TaskType? {
                var retVal: TaskType? = null
                val valueStr = try {
                    // Only NumberFormatException is caught here, so any other failure from
                    // decodeInt reaches the caller.
                    decoder.decodeInt()
                } catch (e: NumberFormatException) {
                    null
                }
                if (valueStr != null) {
                    retVal = valueMap[valueStr]
                }
                return retVal
            }
            override fun serialize(encoder: Encoder, value: TaskType?) {
                // A null value sends nothing to the encoder.
                value?.let {
                    encoder.encodeInt(it.value)
                }
            }
        }
    }
}
