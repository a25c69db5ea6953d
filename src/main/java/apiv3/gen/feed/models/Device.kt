/*
 * Lists the device kinds, each tied to a fixed integer code. ValueLookup.ValueSerializer writes
 * and reads a device as that integer, not as the constant's name.
 */
package apiv3.gen.feed.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Defines the different devices used by users
 */
@Serializable
enum class Device(val value: Int) {
    IOS(0),
    ANDROID(1),
    DESKTOP(2);

    companion object {
    }

    object ValueLookup {
        /**
         * Built once from every constant, keyed by its integer code; the codes are unique, so no
         * entry is overwritten.
         */
        private val valueMap: Map<Int, Device> = Device.values().associateBy { it.value }
        @Serializer(forClass = Device::class)
        object ValueSerializer: KSerializer<Device?> {
            /**
             * Reads an integer and looks it up: 1 gives ANDROID, while 7 has no entry and gives
             * null.
             */
            override fun deserialize(decoder: Decoder): Device? = try {
                val key = decoder.decodeInt()
                valueMap[key]
            } catch (e: NumberFormatException) {
                null
            }
            override fun serialize(encoder: Encoder, value: Device?) = encodeValue(encoder, value)
            private fun encodeValue(encoder: Encoder, value: Device?) { value?.let { encoder.encodeInt(it.value) } }
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)
        }
    }
}
