/*
 * Assigns each work order category a fixed integer code and converts between categories and codes
 * for kotlinx serialization. The lookup map is built once from all enum constants, and the
 * serializer uses it to read codes and the code property to write them.
 */
package apiv3.gen.sdworkorder.workordermodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class WorkOrderCategory(val code: Int) {
    MARKETING(0),
    LISTING(1),
    CONTRACT_TO_CLOSE(2),
    TESTING(3),
    AEM(4),
    EXTERNALLY_FULFILLED_MARKETING(5);

    object CodeLookup {
        /**
         * Keyed by code, so 2 maps to CONTRACT_TO_CLOSE; codes must stay unique, since associateBy
         * keeps only the last constant per key.
         */
        val categoriesByCode: Map<Int, WorkOrderCategory> = enumValues<WorkOrderCategory>().associateBy { it.code }

        // Writes a category as its integer code; codes without a category read back as null.
        object Serializer : KSerializer<WorkOrderCategory?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): WorkOrderCategory? {
                return try {
                    val code = decoder.decodeInt()
                    categoriesByCode[code]
                } catch(e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: WorkOrderCategory?) {
                // A null category emits no value.
                value?.code?.let { encoder.encodeInt(it) }
            }
        }
    }

    companion object
}
