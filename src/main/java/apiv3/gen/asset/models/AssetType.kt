package apiv3.gen.asset.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * File type of an uploaded asset, carried as its integer value.
 */
enum class AssetType(val value: Int) {
    JPG(0);

    object Lookup {
        /** Constants keyed by their wire value; values must stay unique. */
        val byValue: Map<Int, AssetType> = values().associateBy(AssetType::value)

        /** Serializes a constant as its integer value; an unknown value decodes to null. */
        object Serializer : KSerializer<AssetType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): AssetType? {
                return try {
                    byValue[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: AssetType?) {
                value?.let {
                    encoder.encodeInt(it.value)
                }
            }
        }
    }

    companion object
}
