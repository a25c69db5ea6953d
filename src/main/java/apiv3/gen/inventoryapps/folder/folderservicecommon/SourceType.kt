/*
 * Gives each source type a fixed integer code, and a custom serializer writes and reads that code
 * instead of the constant's name. A map from code to constant, built once from values(), turns a
 * decoded integer back into its constant.
 */
package apiv3.gen.inventoryapps.folder.folderservicecommon

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = SourceType.ValueLookup.ValueSerializer::class)
enum class SourceType(
    val value: Int
) {
    AGENT(0),
    BT_AUTOMATION(1),
    UNKNOWN(2),
    ;

    object ValueLookup {

        /**
         * Each code is distinct, so associateBy keeps one constant per key; for example, 1 maps to
         * BT_AUTOMATION.
         */
        val valuesByCode: Map<Int, SourceType> = values().associateBy(SourceType::value)

        object ValueSerializer : KSerializer<SourceType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun serialize(encoder: Encoder, value: SourceType?) = encodeValue(encoder, value)
            // A code missing from the map, such as 7, yields null from the lookup rather than an
            // exception.
            override fun deserialize(decoder: Decoder): SourceType? = try {
                valuesByCode[decoder.decodeInt()]
            } catch (_: NumberFormatException) {
                null
            }
            // A null type leads to no encoder call.
            fun encodeValue(encoder: Encoder, type: SourceType?) {
                type?.let { encoder.encodeInt(type.value) }
            }
        }
    }
}
