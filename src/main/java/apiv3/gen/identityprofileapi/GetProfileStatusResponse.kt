/*
 * Reports a profile lookup as a serializable model. Its flags are nullable with null defaults, so
 * a missing key stays null rather than false.
 */
package apiv3.gen.identityprofileapi

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetProfileStatusResponse : Model<GetProfileStatusResponse>(serializer()), JavaIoSerializable {
    var firstName: String? = null
    var isAgent: Boolean? = null
    var isExternal: Boolean? = null
    var profileExists: Boolean? = null
    var status: ResponseStatus? = null

    companion object {}
}
