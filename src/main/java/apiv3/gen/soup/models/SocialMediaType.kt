/*
 * Lists social media platforms, each bound to an integer code, and serializes them by that code.
 * ValueLookup.valueMap indexes the constants by code and is built once when ValueLookup
 * initialises, and SocialMedia's type property names this nested Serializer so that its platform
 * travels as a number.
 */
package apiv3.gen.soup.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/*************GENERATED CODE**********/
enum class SocialMediaType(val code: Int)
{
    /**
     * OTHER holds code 0, the codes continue to 15 without gaps, and they must stay unique to keep
     * the map lossless.
     */
    OTHER(0),
    FACEBOOK(1),
    FOURSQUARE(2),
    INSTAGRAM(3),
    LINKEDIN(4),
    LINKEDINCOMPANY(5),
    PINTEREST(6),
    SNAPCHAT(7),
    TWITTER(8),
    VIMEO(9),
    YELP(10),
    YOUTUBE(11),
    YOUTUBECHANNEL(12),
    GOOGLE(13),
    ZILLOW(14),
    REALTOR(15),
    ;

   
    companion object { }

     object ValueLookup
        {
        val valueMap = values().associateBy(SocialMediaType::code)

         // Encodes the enum as its integer code; unknown codes decode to null
         object Serializer : KSerializer<SocialMediaType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun serialize(encoder: Encoder, value: SocialMediaType?) {
                value?.let {
                    encoder.encodeInt(it.code)
                }
            }
        
            // Decoding 11 gives YOUTUBE, while 16 or a caught NumberFormatException gives null for
            // this field instead of an exception.
            override fun deserialize(decoder: Decoder): SocialMediaType? {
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
