/*
 * Request model naming a device by token and type, both nullable with null defaults.
 */
package apiv3.gen.notification.service

import apiv3.Model
import apiv3.gen.notification.userdata.DeviceType
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The generated serializer() is handed to Model, binding the base to this class.
 */
@Serializable
class NotificationDeleteDeviceRequest(
    var deviceToken: String? = null,
    var deviceType: DeviceType? = null,
) : Model<NotificationDeleteDeviceRequest>(serializer()), JavaIoSerializable
