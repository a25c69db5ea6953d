/*
 * Wraps a batch of LogEntry records as one serializable request; a missing logEntries key decodes
 * to null, not an empty list.
 */
package apiv3.gen.mobilebackendcrm.service

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class CustomLoggerRequest(
  @SerialName("logEntries") public var logEntries: List<LogEntry>? = null,
) : Model<CustomLoggerRequest>(serializer()),JavaIoSerializable {
  public companion object {}
}
