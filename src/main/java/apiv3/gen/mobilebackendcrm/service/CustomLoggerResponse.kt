/*
 * Serializable reply carrying only a ResponseStatus; when the payload lacks a status key, status
 * stays null, so callers must check it before reading.
 */
package apiv3.gen.mobilebackendcrm.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class CustomLoggerResponse(
  @SerialName("status") public var status: ResponseStatus? = null,
) : Model<CustomLoggerResponse>(serializer()),JavaIoSerializable {
  public companion object {}
}
