/*
 * Holds only the ResponseStatus of a branding agent deletion and passes its own generated
 * serializer up to Model.
 */
package apiv3.gen.acs.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DeleteBrandingAgentResponse(
	var status: ResponseStatus? = null
) : Model<DeleteBrandingAgentResponse>(serializer()), JavaIoSerializable {
	companion object
}
