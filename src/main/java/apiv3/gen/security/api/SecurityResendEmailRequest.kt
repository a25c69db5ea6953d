/*
 * Request model carrying one optional user identifier.
 */
package apiv3.gen.security.api

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * SerialName maps the Kotlin property userID to the wire key userId.
 */
@Serializable
class SecurityResendEmailRequest(
	
	@SerialName("userId")
	var userID: String? = null
) : Model<SecurityResendEmailRequest>(serializer()), JavaIoSerializable
