/*
 * Describes one collaborator on a collection, with the same fields and null defaults as
 * CollectionOwner but as its own serializable type.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.collections

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class CollectionUser public constructor(
  @SerialName("avatarUrl") public val avatarURL: String? = null,
  public val displayName: String? = null,
  public val firstName: String? = null,
  public val lastName: String? = null,
  @SerialName("userId") public val userID: String? = null,
) : Model<CollectionUser>(CollectionUser.serializer()), JavaIoSerializable {
  public companion object
}
