/*
 * Carries a branding agent's public profile plus the response status; both default to null, so
 * either may be absent after decoding.
 */
package apiv3.gen.acs.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.people.models.PublicProfile
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class GetBrandingAgentResponse(
    public var brandingAgent: PublicProfile? = null,
    public var status: ResponseStatus? = null,
) : Model<GetBrandingAgentResponse>(serializer()), JavaIoSerializable {
    /**
     * This empty companion still gets the plugin-generated serializer() that the constructor
     * passes to Model.
     */
    public companion object
}
