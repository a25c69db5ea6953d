/*
 * Assignee kinds with fixed integer codes, plus a serializer that writes each kind as its code and
 * maps decoded codes back through a code-to-value table.
 */
package apiv3.gen.notificationphonenumber.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class PhoneNumberAssigneeType(val code: Int) {
    AGENT(0),
    TEAM(1),
    SYSTEM(2)
    ;

    object Lookup {
        /**
         * Built once from every entry; with codes 0, 1 and 2, looking up 1 gives TEAM and any
         * other code gives null.
         */
        val byCode = values().associateBy { it.code }

        object AssigneeTypeSerializer: KSerializer<PhoneNumberAssigneeType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): PhoneNumberAssigneeType? {
                var assigneeType: PhoneNumberAssigneeType? = null
                try {
                    val code = decoder.decodeInt()
                    // A code missing from the table yields null rather than an error, as does a
                    // NumberFormatException while decoding.
                    assigneeType = byCode[code]
                } catch (e: NumberFormatException) {
                    // an unparsable code yields null
                }
                return assigneeType
            }

            fun writeType(encoder: Encoder, type: PhoneNumberAssigneeType?) {
                // A null type writes nothing to the encoder.
                type?.let { encoder.encodeInt(type.code) }
            }

            override fun serialize(encoder: Encoder, value: PhoneNumberAssigneeType?) { writeType(encoder, value) }
        }
    }

    companion object
}
