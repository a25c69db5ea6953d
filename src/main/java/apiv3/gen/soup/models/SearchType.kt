/*
 * Enumerates search modes as constants tied to integer codes, with a nested serializer that
 * exchanges them as those codes. The lookup map is built once from values() and decoding goes
 * through it, so unrecognised numbers come back as null.
 */
package apiv3.gen.soup.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/*************GENERATED CODE**********/
enum class SearchType(val code: Int)
{
    DEFAULT(0),
    LISTING_PROSPECTS(1),
    PROFILE_VIEWS(2),
    BY_SALES_MANAGER(3),
    ;

   
    companion object { }

     object ValueLookup
        {
        val valueMap = values().associateBy(SearchType::code)

         // Encodes the enum as its integer code; unknown codes decode to null
         object Serializer : KSerializer<SearchType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            // A null value writes nothing to the encoder.
            override fun serialize(encoder: Encoder, value: SearchType?) {
                value?.let {
                    encoder.encodeInt(it.code)
                }
            }
        
            // A NumberFormatException raised while reading the integer is caught and also yields
            // null; for example, input 3 gives BY_SALES_MANAGER and 9 gives null.
            override fun deserialize(decoder: Decoder): SearchType? {
                try {
                    val input = decoder.decodeInt()
                    return valueMap[input]
                } catch (e: java.lang.NumberFormatException) {
                    return null
                }
            }

        }
    }
    
}
