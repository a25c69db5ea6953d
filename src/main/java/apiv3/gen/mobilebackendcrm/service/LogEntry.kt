/*
 * One serializable log record; every field is optional and null by default, and SerialName maps
 * the wire key userId onto the property userID.
 */
package apiv3.gen.mobilebackendcrm.service

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class LogEntry(
  @SerialName("createdAt") public var createdAt: Long? = null,
  @SerialName("message") public var message: String? = null,
  @SerialName("userId") public var userID: String? = null,
) : Model<LogEntry>(serializer()),JavaIoSerializable {
  public companion object {}
}
