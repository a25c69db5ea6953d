/*
 * Converts the three resource kinds to and from their integer codes during kotlinx serialization,
 * with ValueLookup.byValue supplying the reverse lookup that Serializer uses when decoding.
 */
package apiv3.gen.tasks.workflows.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class WorkflowResourceType(val value: Int) {
    CONTACT(0),
    LISTING(1),
    DEAL(2);

    companion object

    object ValueLookup {
        /**
         * Holds codes 0 to 2. For example, 2 gives DEAL and 3 gives null.
         */
        val byValue = values().associateBy { it.value }

        // Reads and writes the enum as its integer value
        object Serializer : KSerializer<WorkflowResourceType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): WorkflowResourceType? {
                return try {
                    // A code missing from the map and a NumberFormatException from the decoder
                    // both produce null instead of an error.
                    decoder.decodeInt().let { ValueLookup.byValue[it] }
                } catch (ex: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: WorkflowResourceType?) {
                // Only a non-null constant writes anything to the encoder.
                value?.let { encoder.encodeInt(it.value) }
            }
        }
    }
}
