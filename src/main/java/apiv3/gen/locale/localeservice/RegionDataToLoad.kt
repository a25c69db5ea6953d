/*
 * Names the kinds of region data that can be requested, each tied to a fixed integer code, and
 * converts between codes and entries through a nested lookup table and a custom serializer.
 */
package apiv3.gen.locale.localeservice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = RegionDataToLoad.CodeLookup.Serializer::class)
enum class RegionDataToLoad(val code: Int) {

    LOCALES(code = 0),
    LOCALE(code = 1),
    MAP_GEO_CONFIG(code = 2),
    REGIONS(code = 3),
    LOCALIZATION_DATA(code = 4);

    companion object

    object CodeLookup {
        /**
         * Built once from all entries keyed by code; for example 3 maps to REGIONS, while 7 has no
         * entry and yields null.
         */
        val byCode = values().associateBy(RegionDataToLoad::code)

        // Encodes the enum as its numeric code; unknown codes decode to null
        object Serializer : KSerializer<RegionDataToLoad?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): RegionDataToLoad? {
                return try {
                    CodeLookup.byCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: RegionDataToLoad?) {
                // A null value writes nothing to the encoder.
                value?.let { encoder.encodeInt(it.code) }
            }
        }
    }
}
