/*
 * Response model holding a nullable resend flag and a ResponseStatus.
 */
package apiv3.gen.security.api

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Passes its own generated serializer() to the Model base class constructor.
 */
@Serializable
class SecurityResendEmailResponse(
	
	var resendStatus: Boolean? = null,
	var status: ResponseStatus? = null
) : Model<SecurityResendEmailResponse>(serializer()), JavaIoSerializable
