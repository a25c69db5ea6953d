/*
 * Holds one social media account: a handle string and a type that is serialized as its
 * SocialMediaType integer code.
 */
package apiv3.gen.soup.models

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

// Generated file
@Serializable
class SocialMedia(): Model<SocialMedia>(SocialMedia.serializer()), JavaIoSerializable {
    var handle: String? = null
    
    @Serializable(with = SocialMediaType.ValueLookup.Serializer::class)
    var type: SocialMediaType? = null
    
    
    companion object { }

}
