/*
 * Maps the two sort directions to integer codes 0 and 1 and converts them both ways with
 * kotlinx.serialization. CodeIndex builds a code-to-constant map once from every constant.
 * Serializer.deserialize looks decoded integers up in that map, and serialize hands off to
 * encodeValue to write the code.
 */
package apiv3.gen.permissions.sharingservice

enum class PersonsWithCapabilitiesSortOrder(val code: Int) {
    ASCENDING(0),
    DESCENDING(1);

    companion object

    object CodeIndex {
        /**
         * Built from values(), so a new constant becomes decodable without other changes; if two
         * constants shared a code, associateBy would keep only the last one.
         */
        val byCode: Map<Int?, PersonsWithCapabilitiesSortOrder> =
            values().associateBy { it.code }
    }

    // Written and read as the integer code; unknown codes read back as null.
    object Serializer : kotlinx.serialization.KSerializer<PersonsWithCapabilitiesSortOrder?> {
        override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: PersonsWithCapabilitiesSortOrder?) {
            encodeValue(encoder, value)
        }

        override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor
            get() = kotlinx.serialization.descriptors.PrimitiveSerialDescriptor("StringDescriptor",
                kotlinx.serialization.descriptors.PrimitiveKind.STRING)

        override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): PersonsWithCapabilitiesSortOrder? {
            return try {
                val value = decoder.decodeInt()
                // Decoding 1 gives DESCENDING, while 5 finds no key and gives null.
                CodeIndex.byCode[value]
            } catch (e: NumberFormatException) {
                null
            }
        }

        fun encodeValue(
            encoder: kotlinx.serialization.encoding.Encoder,
            value: PersonsWithCapabilitiesSortOrder?
        ) {
            // A null value writes nothing to the encoder, not even a null marker.
            value?.let {
                encoder.encodeInt(value.code)
            }
        }
    }
}
