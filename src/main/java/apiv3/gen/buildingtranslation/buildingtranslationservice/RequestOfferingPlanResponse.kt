/*
 * Response model holding only a nullable status; the plugin-generated serializer() is passed to
 * the Model base, and the class also implements JavaIoSerializable.
 */
package apiv3.gen.buildingtranslation.buildingtranslationservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class RequestOfferingPlanResponse(
	var status: ResponseStatus? = null
) : Model<RequestOfferingPlanResponse>(serializer()), JavaIoSerializable {
	companion object
}
