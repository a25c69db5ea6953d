/*
 * Converts TaskResourceType constants to and from integer codes for kotlinx.serialization. The
 * nested Serializer decodes an int and resolves it through CodeLookup's map, which is built once
 * from all constants, and it encodes a constant by writing its code.
 */
package apiv3.gen.tasks.tasks.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Resource type of a task, serialized as its integer code.
 *
 * Values:
 * CONTACT = 0;
 */
enum class TaskResourceType(val code: Int) {
    CONTACT(0);

    companion object

    object CodeLookup {
        /**
         * With CONTACT as the only constant, this map holds just 0 to CONTACT.
         */
        val codeMap = values().associateBy(TaskResourceType::code)
        object Serializer : KSerializer<TaskResourceType?> {
            override val descriptor: SerialDescriptor get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): TaskResourceType? {
                return try {
                    // An unmapped code such as 3 returns null instead of throwing.
                    codeMap[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: TaskResourceType?) {
                // When value is null, nothing is written to the encoder.
                value?.code?.let { encoder.encodeInt(it) }
            }
        }
    }
}
