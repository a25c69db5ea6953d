/*
 * Converts TaskConsumerService constants to and from their integer codes for
 * kotlinx.serialization. CodeLookup builds a code-to-constant map once, and its nested Serializer
 * reads and writes plain ints through that map, using null for codes it does not know.
 */
package apiv3.gen.tasks.tasks.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Consumer service of a task, serialized as its integer code.
 *
 * Values:
 * CRM = 0;
 */
enum class TaskConsumerService(val code: Int) {
    CRM(0);

    companion object

    object CodeLookup {
        /**
         * This is keyed by each constant's code, so with only CRM it holds 0 to CRM.
         */
        val codeMap = values().associateBy(TaskConsumerService::code)
        object Serializer : KSerializer<TaskConsumerService?> {
            override val descriptor: SerialDescriptor get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): TaskConsumerService? {
                return try {
                    // Decoding 0 yields CRM and 7 yields null; a NumberFormatException also
                    // results in null.
                    codeMap[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: TaskConsumerService?) {
                // A null value causes no encodeInt call.
                value?.code?.let { encoder.encodeInt(it) }
            }
        }
    }
}
