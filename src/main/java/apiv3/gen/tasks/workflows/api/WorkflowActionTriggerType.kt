/*
 * Defines the kinds of trigger for a workflow action, each tied to a fixed integer code. A nested
 * serializer writes a trigger as that integer and reads it back through a map keyed by code.
 * Decoding turns unknown codes into null.
 */
package apiv3.gen.tasks.workflows.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The value passed here is the integer code the serializer writes and reads.
 */
public enum class WorkflowActionTriggerType(public val value: Int) {
    DELAY(0),
    EXACT_DATE(1),
    ENROLLMENT_DATE(2),
    RESOURCE_EVENT(3),
    HOOK_EVENT(4),
    NO_DATE(5),
    ;

    public companion object

    public object ValueLookup {
        /**
         * Built once from values(), for example code 3 maps to RESOURCE_EVENT. A code with no
         * entry, such as 9, looks up to null.
         */
        public val valueMap: Map<Int, WorkflowActionTriggerType> = WorkflowActionTriggerType.values().associateBy { it.value }

        public object ValueSerializer : KSerializer<WorkflowActionTriggerType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            public override fun deserialize(decoder: Decoder): WorkflowActionTriggerType? {
                var type: WorkflowActionTriggerType? = null
                try {
                    // If decodeInt throws NumberFormatException, the empty catch leaves type null,
                    // so the caller gets null instead of an exception.
                    val value = decoder.decodeInt()
                    type = valueMap[value]
                } catch (e: NumberFormatException) {
                }
                return type
            }

            public fun encodeValue(encoder: Encoder, type: WorkflowActionTriggerType?) {
                // For a null type nothing is written to the encoder.
                if (type != null) {
                    encoder.encodeInt(type.value)
                }
            }

            public override fun serialize(encoder: Encoder, `value`: WorkflowActionTriggerType?) {
                encodeValue(encoder, value)
            }
        }
    }
}
