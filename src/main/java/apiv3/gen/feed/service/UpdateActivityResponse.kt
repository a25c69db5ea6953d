/*
 * Serializable result of an activity update, holding the returned activity and a response status,
 * both null by default.
 */
package apiv3.gen.feed.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.feed.models.ActivityElement
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class UpdateActivityResponse(var activity: ActivityElement? = null, var status: ResponseStatus? = null): Model<UpdateActivityResponse>(serializer()), JavaIoSerializable
