/*
 * Describes a collection's owner as a serializable model whose fields all default to null, so
 * missing JSON keys decode to null.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.collections

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class CollectionOwner public constructor(
  @SerialName("avatarUrl") public val avatarURL: String? = null,
  public val displayName: String? = null,
  public val firstName: String? = null,
  public val lastName: String? = null,
  @SerialName("userId") public val userID: String? = null,
) : Model<CollectionOwner>(CollectionOwner.serializer()), JavaIoSerializable {
  public companion object
}
