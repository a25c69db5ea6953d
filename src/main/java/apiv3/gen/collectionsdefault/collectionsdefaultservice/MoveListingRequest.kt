/*
 * Holds the request for moving a listing from one board to another. kotlinx.serialization handles
 * it through the Model base, which receives the generated serializer, and the class is also marked
 * Java-serializable.
 */
package apiv3.gen.collectionsdefault.collectionsdefaultservice

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class MoveListingRequest (
    
    @SerialName("addToBoardId")
    var addToBoardID: kotlin.String? = null,
    
    
    var experiments: kotlin.collections.List<kotlin.String>? = null,
    
    @SerialName("listingIdSHA")
    var listingIDSHA: kotlin.String? = null,
    
    @SerialName("removeFromBoardId")
    var removeFromBoardID: kotlin.String? = null,
    
    @SerialName("userId")
    var userID: kotlin.String? = null
  ) : Model<MoveListingRequest>(serializer()), JavaIoSerializable


{
  
}
