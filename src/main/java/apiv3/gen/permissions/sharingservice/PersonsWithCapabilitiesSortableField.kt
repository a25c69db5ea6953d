/*
 * Defines one sortable field, GRANTED_AT, with integer code 0, and converts it to and from that
 * code with kotlinx.serialization. Serializer.deserialize reads an int and resolves it through the
 * CodeIndex map, and serialize hands off to encodeValue.
 */
package apiv3.gen.permissions.sharingservice

enum class PersonsWithCapabilitiesSortableField(val code: Int) {
    GRANTED_AT(0);

    companion object

    object CodeIndex {
        /**
         * Only key 0 is present, so every other decoded integer maps to null.
         */
        val byCode: Map<Int?, PersonsWithCapabilitiesSortableField> =
            values().associateBy { it.code }
    }

    // Written and read as the integer code; unknown codes read back as null.
    object Serializer : kotlinx.serialization.KSerializer<PersonsWithCapabilitiesSortableField?> {
        override fun serialize(
            encoder: kotlinx.serialization.encoding.Encoder,
            value: PersonsWithCapabilitiesSortableField?
        ) {
            encodeValue(encoder, value)
        }

        override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor
            get() = kotlinx.serialization.descriptors.PrimitiveSerialDescriptor("StringDescriptor",
                kotlinx.serialization.descriptors.PrimitiveKind.STRING)

        override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): PersonsWithCapabilitiesSortableField? {
            return try {
                val value = decoder.decodeInt()
                CodeIndex.byCode[value]
            } catch (e: NumberFormatException) {
                null
            }
        }

        fun encodeValue(
            encoder: kotlinx.serialization.encoding.Encoder,
            value: PersonsWithCapabilitiesSortableField?
        ) {
            // A null value writes nothing to the encoder.
            value?.let {
                encoder.encodeInt(value.code)
            }
        }
    }
}
