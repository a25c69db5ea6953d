/*
 * Maps collaborator roles to integer codes and back: RoleSerializer writes a role's code and reads
 * an integer, resolving it through the byCode table built from the enum constants.
 */
package apiv3.gen.deals.dealsmodel

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class DealCollaboratorRole (val code: Int) {
    CLIENT(0), AGENT(1), OWNER(2), UNINVITED(3);
    object Lookup {
        object RoleSerializer : KSerializer<DealCollaboratorRole?> {

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            // A code that cannot be read as a number decodes to null
            override fun deserialize(decoder: Decoder): DealCollaboratorRole? = try {
                // An integer with no matching entry, such as 7, also yields null because the map
                // lookup finds nothing.
                with(decoder.decodeInt()) { byCode[this] }
            } catch (e: NumberFormatException) {
                null
            }
            override fun serialize(encoder: Encoder, value: DealCollaboratorRole?) {
                with(encoder) {
                    // A null role writes nothing
                    if (value != null) encodeInt(value.code)
                }
            }
        }

        /**
         * Filled from values(), so codes 0 to 3 each resolve to their constant; a constant reusing
         * a code would replace the earlier entry.
         */
        val byCode = HashMap<Int, DealCollaboratorRole>().apply {
            values().forEach { put(it.code, it) }
        }
    }

    companion object
}
