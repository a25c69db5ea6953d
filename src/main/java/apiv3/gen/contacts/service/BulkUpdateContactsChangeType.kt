/*
 * Defines the three change kinds, each tied to a fixed integer code, and a lookup object whose
 * custom serializer writes and reads that code instead of the constant name.
 */
package apiv3.gen.contacts.service

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = BulkUpdateContactsChangeType.Lookup.Serializer::class)
public enum class BulkUpdateContactsChangeType(public val value: Int) {
    ADD(0), REMOVE(1), SET(2);

    public companion object

    public object Lookup {
        /**
         * Built once from all constants; codes must stay unique, since associateBy keeps the last
         * constant for a repeated code.
         */
        public val byCode: Map<Int, BulkUpdateContactsChangeType> = values().associateBy { it.value }
        
        // Encodes the enum as its numeric code
        public object Serializer : KSerializer<BulkUpdateContactsChangeType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): BulkUpdateContactsChangeType? {
                return try {
                    // A code with no constant, such as 7, yields null from the map rather than an
                    // error, while 2 yields SET.
                    val code = decoder.decodeInt()
                    byCode[code]
                } catch (e: NumberFormatException) {
                    null
                }
            }
            
            override fun serialize(encoder: Encoder, value: BulkUpdateContactsChangeType?) {
                // A null value writes nothing at all.
                value?.let { encoder.encodeInt(value.value) }
            }
        }
    }
}
