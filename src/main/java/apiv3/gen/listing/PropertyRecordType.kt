/*
 * Maps each property record kind to a fixed integer code and converts between the two. The nested
 * serializer reads an integer and looks it up in a code table, then writes a kind back as its
 * code.
 */
package apiv3.gen.listing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class PropertyRecordType(val code: Int) {
    PROPERTY(0),
    FEED_LISTING(1),
    TRANSACTION(2);

    companion object
    object CodeLookup {
        /**
         * Built once from all constants and keyed by code; for example, 2 gives TRANSACTION, and a
         * code with no constant gives null.
         */
        val byCode: Map<Int, PropertyRecordType> = values().associateBy { ct: PropertyRecordType -> ct.code }
        object Serializer : KSerializer<PropertyRecordType?> {
            override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
            override fun deserialize(decoder: Decoder): PropertyRecordType? {
                try {
                    return byCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    return null
                }
            }
            override fun serialize(encoder: Encoder, value: PropertyRecordType?) {
                if (value != null) encoder.encodeInt((value).code)
            }
        }
    }
}
