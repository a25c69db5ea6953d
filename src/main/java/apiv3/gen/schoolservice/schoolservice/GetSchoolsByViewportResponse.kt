/*
 * Carries the answer to a viewport school query: a nullable list of School records plus a nullable
 * ResponseStatus, both null by default and serialized under the keys schools and status.
 */
package apiv3.gen.schoolservice.schoolservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetSchoolsByViewportResponse(
        @SerialName("schools")
        var schools: MutableList<School>? = null,
        @SerialName("status")
        var status: ResponseStatus? = null) : Model<GetSchoolsByViewportResponse>(Companion.serializer()), JavaIoSerializable {

    companion object
}
