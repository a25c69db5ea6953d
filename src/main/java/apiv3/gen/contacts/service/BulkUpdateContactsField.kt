/*
 * Defines the five contact fields a bulk update can target, each with a fixed integer code, and
 * serializes them through that code via the nested lookup and serializer.
 */
package apiv3.gen.contacts.service

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = BulkUpdateContactsField.Lookup.Serializer::class)
public enum class BulkUpdateContactsField(public val value: Int) {
    GROUPS(0), TAGS(1), RELATIONSHIP_TYPES(2), AUDIENCES(3), DAYS_TO_FOLLOWUP(4);

    public companion object

    public object Lookup {
        /**
         * Maps each code back to its constant, e.g. 4 to DAYS_TO_FOLLOWUP; adding a constant with
         * an existing code would shadow the earlier one.
         */
        public val byCode: Map<Int, BulkUpdateContactsField> = values().associateBy { it.value }
        
        // Encodes the enum as its numeric code
        public object Serializer : KSerializer<BulkUpdateContactsField?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): BulkUpdateContactsField? {
                return try {
                    val code = decoder.decodeInt()
                    // Codes outside 0 to 4 return null instead of throwing.
                    byCode[code]
                } catch (e: NumberFormatException) {
                    null
                }
            }
            
            override fun serialize(encoder: Encoder, value: BulkUpdateContactsField?) {
                // Null is skipped, so no value is emitted for it.
                value?.let { encoder.encodeInt(value.value) }
            }
        }
    }
}
