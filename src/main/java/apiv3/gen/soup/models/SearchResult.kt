/*
 * Carries one search hit as a serializable model whose fields all default to null. avatarURL and
 * publicProfileURL map to the keys avatarUrl and publicProfileUrl.
 */
package apiv3.gen.soup.models

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SearchResult (
  @SerialName("avatarUrl")
  var avatarURL: String? = null,
  var closedDeals: Int? = null,
  var company: String? = null,
  var displayName: String? = null,
  var email: String? = null,
  var id: String? = null,
  var officeLocation: String? = null,
  @SerialName("publicProfileUrl")
  var publicProfileURL: String? = null,
  var reportees: Int? = null,
  var title: String? = null,
  var type: EntityType? = null,
) : Model<SearchResult>(serializer()), JavaIoSerializable {
  /**
   * The empty companion lets extensions be declared on SearchResult.Companion.
   */
  companion object;
}
