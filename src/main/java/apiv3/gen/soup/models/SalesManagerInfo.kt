/*
 * Carries a sales manager's contact and profile details in serializable form; every field is
 * optional and defaults to null, so a payload with missing keys still decodes.
 */
package apiv3.gen.soup.models

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The serialized key publicProfileUrl differs in case from the property publicProfileURL, so
 * renaming either one changes the mapping.
 */
@Serializable
public class SalesManagerInfo(
  @SerialName(value = "avatarURL")
  public var avatarURL: String? = null,
  @SerialName(value = "email")
  public var email: String? = null,
  @SerialName(value = "hexID")
  public var hexID: String? = null,
  @SerialName(value = "name")
  public var name: String? = null,
  @SerialName(value = "office")
  public var office: Office? = null,
  @SerialName(value = "phone")
  public var phone: String? = null,
  @SerialName(value = "publicProfileUrl")
  public var publicProfileURL: String? = null,
  @SerialName(value = "title")
  public var title: String? = null
) : Model<SalesManagerInfo>(serializer()), JavaIoSerializable
