/*
 * Holds a notification service reply as a serializable model, handing its generated serializer to
 * the Model base class.
 */
package apiv3.gen.notification.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field defaults to null, so a reply may carry only some of them.
 */
@Serializable @kotlinx.serialization.ExperimentalSerializationApi
public class NotificationSimpleResponse (

public  var deliverableIds: List<String>? = null,
public  var emailRequestId: String? = null,
public  var error: String? = null,
public  var status: ResponseStatus? = null

): Model<NotificationSimpleResponse>(NotificationSimpleResponse.serializer()), JavaIoSerializable {
    public companion object
}
