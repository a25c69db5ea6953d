/*
 * Defines map cluster kinds, each with a fixed integer code, plus a serializer that writes each
 * kind as its code and reads codes back through a file-level lookup map.
 */
package apiv3.gen.search.searchcommon

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class MapClusterType(val code: Int) {
    AGGREGATE_LISTING_BUBBLE(0),
    HIDDEN_ADDRESS_PIN(1),
    MULTI_LISTING_BUILDING(2),
    MULTI_LISTING_PIN(3),
    SINGLE_LISTING_PIN(4),
    SOLDS_LAYER_MINI_PIN(5),
    SOLDS_LAYER_DOT_PIN(6);
    companion object
}
object MapClusterTypeSerializer: KSerializer<MapClusterType?> {
    override fun deserialize(decoder: Decoder): MapClusterType? {
        var value: MapClusterType? = null
        try {
            val code = decoder.decodeInt()
            // A code outside 0–6, such as 9, has no entry and deserializes to null; a
            // NumberFormatException raised while decoding also ends in null.
            value = byCode[code]
        } catch (exception: NumberFormatException) {}
        return value
    }
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: MapClusterType?) {
        if (value != null) encoder.encodeInt(value.code)
    }
}
/**
 * File-private, so the same name in SearchOptionalField.kt does not clash; it maps each code to
 * its constant for deserialize.
 */
private val byCode = MapClusterType.values().associateBy(MapClusterType::code)
