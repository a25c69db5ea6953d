/*
 * Maps each project status to a fixed integer code and back: CodeMap builds a code-to-entry map
 * once, and its Serializer writes an entry's code and reads codes through that map.
 */
package apiv3.gen.photographymanager.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public enum class ProjectStatus(
    public val `code`: Int,
) {
    CREATED(0),
    MEDIA_UPLOADED(1),
    CANCELED(2),
    COMPLETED(3),
    DRAFT(4),
    ;

    public companion object

    /**
     * Lookup of the entries by their integer code.
     */
    public object CodeMap {
        /**
         * Built from values(), so an added entry is found by its code without edits here; with
         * duplicate codes, associateBy keeps the last entry.
         */
        private val byCode: Map<Int, ProjectStatus> = ProjectStatus.values().associateBy { it.code }

        public fun getByCode(): Map<Int, ProjectStatus> = byCode

        /**
         * Writes the entry as its integer code; unknown codes read back as null.
         */
        public object Serializer : KSerializer<ProjectStatus?> {
            override fun deserialize(decoder: Decoder): ProjectStatus? = try {
                val l = decoder.decodeInt()
                // A code with no entry, such as 7, is absent from the map, so the result is null
                // instead of an error.
                CodeMap.getByCode()[l]
            } catch(e: NumberFormatException) {
                null
            }

            override fun serialize(encoder: Encoder, `value`: ProjectStatus?) {
                if(`value` == null) return
                encoder.encodeInt(`value`.code)
            }

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
        }
    }
}
