/*
 * Defines the work order instance statuses, each carrying a fixed integer code. CodeLookup indexes
 * the constants by that code. Its Serializer writes a status as its code and maps a decoded code
 * back through that index.
 */
package apiv3.gen.sdworkorder.workordermodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class WorkOrderInstanceStatus private constructor(val value: Int) {

    /**
     * The value passed here is the wire code. If two constants shared a code, byValue would keep
     * only the later one.
     */
    DRAFT(0),
    SUBMITTED(1),
    IN_PROGRESS(2),
    COMPLETE(3),
    CANCELED(4),
    HOLD(5),
    PENDING_CUSTOMER(6);

    companion object

    object CodeLookup {
        /**
         * Built once from all constants, so decoding 3 looks up COMPLETE.
         */
        val byValue: Map<Int, WorkOrderInstanceStatus> = WorkOrderInstanceStatus.values().associateBy { it.value }

        // Statuses travel as their integer codes; unknown codes decode to null.
        object Serializer : KSerializer<WorkOrderInstanceStatus?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun serialize(encoder: Encoder, value: WorkOrderInstanceStatus?) {
                if (value != null) {
                    encoder.encodeInt(value.value)
                }
            }

            override fun deserialize(decoder: Decoder): WorkOrderInstanceStatus? {
                var value: WorkOrderInstanceStatus? = null
                try {
                    // A NumberFormatException from decodeInt is swallowed, leaving the result null
                    // as for an unknown code.
                    value = byValue[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                }
                return value
            }
        }
    }
}
