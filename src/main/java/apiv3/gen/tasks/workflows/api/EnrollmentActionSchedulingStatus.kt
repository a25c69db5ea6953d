package apiv3.gen.tasks.workflows.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Each constant's value is its wire code, separate from declaration order, so renumbering changes
 * how stored codes decode.
 */
enum class EnrollmentActionSchedulingStatus(val value: Int) {
    /**
     * The enrollment action is not scheduled
     */
    PENDING(0),

    /**
     * The enrollment action is scheduled
     */
    SCHEDULED(1),

    /**
     * The enrollment action is being executed
     */
    PROCESSING(2),

    /**
     * The enrollment action has been executed
     */
    PROCESSED(3),

    /**
     * The enrollment action is cancelled
     */
    CANCELLED(4),

    /**
     * Enrollment action paused
     */
    PAUSED(5),

    /**
     * Enrollment action is listening
     */
    LISTENING(6),

    /**
     * The enrollment action has failed
     */
    FAILED(7);

    companion object

    object Lookup {
        /**
         * Keyed by wire code, so a code with no constant looks up to null.
         */
        val valueMap = EnrollmentActionSchedulingStatus.values().associateBy(EnrollmentActionSchedulingStatus::value)
        object LenientSerializer : KSerializer<EnrollmentActionSchedulingStatus?> {
            override fun deserialize(decoder: Decoder): EnrollmentActionSchedulingStatus? {
                // Unknown codes and non-numeric input both decode to null instead of failing.
                return try { valueMap[decoder.decodeInt()] } catch (e: NumberFormatException) { null }
            }

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            /**
             * Lenient serializer that (de-)serializes the enum to (from) its `value` property.
             */
            override fun serialize(encoder: Encoder, value: EnrollmentActionSchedulingStatus?) {
                // A null status returns before encoding, so nothing is written.
                encoder.encodeInt((value ?: return).value)
            }

        }
    }
}
