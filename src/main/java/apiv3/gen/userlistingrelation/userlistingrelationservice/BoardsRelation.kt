package apiv3.gen.userlistingrelation.userlistingrelationservice

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/** BoardsRelation defines how the listing relates to the user using boards. */
@Serializable
class BoardsRelation(
  /** Whether the listing was added to a board accessible by the user. */
  var addedToBoard: Boolean? = null
) : Model<BoardsRelation>(serializer()), JavaIoSerializable {

  /**
   * Empty companion is a target for extension functions; an absent addedToBoard stays null.
   */
  companion object
}
