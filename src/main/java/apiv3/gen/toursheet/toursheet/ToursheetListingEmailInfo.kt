/*
 * Holds a toursheet listing's email details, with threadID and userID written under the keys
 * threadId and userId, and every property defaulting to null.
 */
package apiv3.gen.toursheet.toursheet

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The email info for a ToursheetListing.
 */
@Serializable
public class ToursheetListingEmailInfo(
  public var dateSent: Long? = null,
  public var fullName: String? = null,
  @SerialName("threadId")
  public var threadID: String? = null,
  @SerialName("userId")
  public var userID: String? = null,
) : Model<ToursheetListingEmailInfo>(Companion.serializer()), JavaIoSerializable {
  /**
   * Source of the generated serializer() that the constructor passes to Model.
   */
  public companion object
}
