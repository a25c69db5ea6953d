/*
 * Describes one comment as a serializable model holding its author entity, text, timestamps, a
 * string key map and parent identifiers. The Model base receives this class's generated
 * serializer.
 */
package apiv3.gen.comments.service

import apiv3.Model
import apiv3.gen.profile.ttypes.Entity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Comment (
    
    
    var author: Entity? = null,
    
    @SerialName("commentId")
    var commentID: kotlin.String? = null,
    
    
    var content: kotlin.String? = null,
    
    
    var createdAt: kotlin.Long? = null,
    
    
    var deletedAt: kotlin.Long? = null,
    
    
    var keys: kotlin.collections.Map<kotlin.String, kotlin.String>? = null,
    
    
    var parentIds: kotlin.collections.List<kotlin.String>? = null,
    
    
    var updatedAt: kotlin.Long? = null
  ) : Model<Comment>(serializer()), JavaIoSerializable


{
  
}
