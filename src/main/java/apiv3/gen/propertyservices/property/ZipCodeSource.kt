/*
 * Defines the possible sources of a zip code, each tied to a fixed integer code, and converts
 * between those codes and enum values during serialization. CodeLookup builds a map from codes to
 * constants, and CodeSerializer uses that map when decoding an int.
 */
package apiv3.gen.propertyservices.property

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ZipCodeSource(val code: Int)
{
    SOURCE_FEED(0),
    GEOCODING_SERVICE(1),
    GIS_SERVICE(2);


    object CodeLookup
    {
        // associateBy keys each constant by its code, so decoding 2 gives GIS_SERVICE, and a code
        // with no constant, such as 7, gives null.
        val byCode: Map<Int, ZipCodeSource> = values().associateBy(ZipCodeSource::code)

        object CodeSerializer : KSerializer<ZipCodeSource?>
        {
            // The INT kind matches the decodeInt and encodeInt calls below.
            override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): ZipCodeSource?
            {
                return try
                {
                    byCode[decoder.decodeInt()]
                }
                catch(nfe: NumberFormatException)
                {
                    // A NumberFormatException thrown while decoding becomes null instead of
                    // propagating; other exceptions still propagate.
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: ZipCodeSource?) = encodeValue(encoder, value)

            private fun encodeValue(encoder: Encoder, source: ZipCodeSource?)
            {
                // nothing is written for a null source
                source?.let { encoder.encodeInt(it.code) }
            }
        }
    }

    companion object

}
