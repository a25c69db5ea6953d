/*
 * Maps the two project types, listing and non-listing photography, to integer codes 0 and 1 and
 * back; CodeMap holds a code-to-entry map built once, which its Serializer uses when reading.
 */
package apiv3.gen.photographymanager.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public enum class ProjectType(
    public val `code`: Int,
) {
    LISTING_PHOTOGRAPHY(0),
    NON_LISTING_PHOTOGRAPHY(1),
    ;

    public companion object

    /**
     * Lookup of the entries by their integer code.
     */
    public object CodeMap {
        private val byCode: Map<Int, ProjectType> = ProjectType.values().associateBy { it.code }

        public fun getByCode(): Map<Int, ProjectType> = byCode

        /**
         * Writes the entry as its integer code; unknown codes read back as null.
         */
        public object Serializer : KSerializer<ProjectType?> {
            override fun deserialize(decoder: Decoder): ProjectType? = try {
                val l = decoder.decodeInt()
                // Only codes 0 and 1 have entries, so any other code, such as 2, yields null from
                // the map lookup.
                CodeMap.getByCode()[l]
            } catch(e: NumberFormatException) {
                null
            }

            override fun serialize(encoder: Encoder, `value`: ProjectType?) {
                // A null value returns before encodeInt, so nothing is written for it.
                if(`value` == null) return
                encoder.encodeInt(`value`.code)
            }

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
        }
    }
}
