/*
 * Maps compliance states to fixed integer codes and converts them to and from those codes during
 * serialization, with Lookup.byValue as the reverse index the serializer reads.
 */
package apiv3.gen.dmscommon.dmsdeal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class DmsComplianceStatus(val value: Int) {
    UNDER_REVIEW(0),
    PENDING_AGENT_UPDATE(1),
    APPROVED(2),
    ISSUE_FOUND(3);

    object Lookup {
        /**
         * Built once from values(); the codes 0 to 3 are unique, so each integer maps to exactly
         * one constant.
         */
        val byValue: Map<Int, DmsComplianceStatus> = DmsComplianceStatus.values().associateBy(DmsComplianceStatus::value)

        object Serializer : KSerializer<DmsComplianceStatus?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            // Reads an integer and looks it up; a code with no constant, such as 7, yields null
            // rather than failing, as does a NumberFormatException from the decoder.
            override fun deserialize(decoder: Decoder): DmsComplianceStatus? = try {
                byValue[decoder.decodeInt()]
            } catch (e: NumberFormatException) {
                null
            }

            // A null value writes nothing.
            override fun serialize(encoder: Encoder, value: DmsComplianceStatus?) {
                value?.let {
                    encoder.encodeInt(it.value)
                }
            }
        }
    }

    companion object
}
