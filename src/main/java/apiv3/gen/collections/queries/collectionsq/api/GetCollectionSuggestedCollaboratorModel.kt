/*
 * Serializable record of a suggested collaborator's name, email and image fields, all nullable
 * with null defaults, with its generated serializer passed to Model.
 */
package apiv3.gen.collections.queries.collectionsq.api

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetCollectionSuggestedCollaboratorModel(
    public var displayName: String? = null,
    public var email: String? = null,
    public var firstName: String? = null,
    public var imagePath: String? = null,
    public var lastName: String? = null,
    @SerialName("userId") public var userID: String? = null,
) : Model<GetCollectionSuggestedCollaboratorModel>(serializer()), JavaIoSerializable {
  public companion object {
  }
}
