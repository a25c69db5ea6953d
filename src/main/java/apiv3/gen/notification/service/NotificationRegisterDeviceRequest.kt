/*
 * Holds a notification device registration request as a serializable model, passing its own
 * generated serializer to the Model base class.
 */
package apiv3.gen.notification.service

import apiv3.Model
import apiv3.gen.notification.notifications.AppType
import apiv3.gen.notification.userdata.DeviceType
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * All fields default to null, so absent keys decode as null and callers may set only some of them.
 */
@Serializable @kotlinx.serialization.ExperimentalSerializationApi
public class NotificationRegisterDeviceRequest (

public  var appId: String? = null,
public  var appType: AppType? = null,
public  var deviceDescription: String? = null,
public  var deviceToken: String? = null,
public  var deviceType: DeviceType? = null,
public  var userId: String? = null

): Model<NotificationRegisterDeviceRequest>(NotificationRegisterDeviceRequest.serializer()), JavaIoSerializable {
    public companion object
}
