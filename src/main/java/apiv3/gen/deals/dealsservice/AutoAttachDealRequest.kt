/*
 * Nullable fields, each null until set, serialized by kotlinx through the generated serializer
 * that is handed to Model; the class also implements JavaIoSerializable.
 */
package apiv3.gen.deals.dealsservice

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AutoAttachDealRequest : Model<AutoAttachDealRequest>(serializer()), JavaIoSerializable {
   /**
    * SerialName keeps the wire keys as collectionId, teamId, tourId and userId while the Kotlin
    * properties end in ID.
    */
   @SerialName("collectionId")
   var collectionID: String? = null
   var experiments: List<String>? = null
   var isMobileApp: Boolean? = null
   var roles: List<Role>? = null
   @SerialName("teamId")
   var teamID: String? = null
   @SerialName("tourId")
   var tourID: String? = null
   var userEmail: String? = null
   @SerialName("userId")
   var userID: String? = null
   var userType: UserType? = null
   /**
    * Values are nullable, so a key can map to null.
    */
   var userTypeOverrides: Map<String, UserType?>? = null

   companion object
}
