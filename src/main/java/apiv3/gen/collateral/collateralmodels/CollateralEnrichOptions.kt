/*
 * Assigns each enrichment option a fixed integer code and translates between options and codes for
 * kotlinx serialization. Lookup.byCode indexes every constant by its code. The nested Serializer
 * writes an option as its code with encodeInt and reads an int back through that map, so an
 * unrecognised code decodes to null rather than failing.
 */
package apiv3.gen.collateral.collateralmodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class CollateralEnrichOptions(val code: Int) {
    PERSON(0),
    COLLABORATOR(1),
    BODY(2),
    DRAFT(3),
    FLIPBOOK(4),
    PUBLISH_DETAILS(5),
    ATTACHED_LISTING(6),
    POPULARITY(7),
    ;

    companion object

    object Lookup {
        val byCode: Map<Int, CollateralEnrichOptions> = values().associateBy { it.code }

        object Serializer : KSerializer<CollateralEnrichOptions?> {
            override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): CollateralEnrichOptions? =
                try {
                    // For example, 7 decodes to POPULARITY and 8 decodes to null.
                    Lookup.byCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }

            override fun serialize(encoder: Encoder, value: CollateralEnrichOptions?) =
                writeValue(encoder, value)

            fun writeValue(encoder: Encoder, value: CollateralEnrichOptions?) {
                // A null option writes nothing at all.
                if (value != null) encoder.encodeInt(value.code)
            }
        }
    }

}
