/*
 * Serializable author record with nullable email, name and team, where emailID is read and written
 * under the key emailId.
 */
package apiv3.gen.soscontentprovider.model

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class AuthorInfo(
  @SerialName("emailId")
  public var emailID: String? = null,
  public var name: String? = null,
  public var teamName: String? = null
) : Model<AuthorInfo>(AuthorInfo.serializer()), JavaIoSerializable {
  public companion object
}
