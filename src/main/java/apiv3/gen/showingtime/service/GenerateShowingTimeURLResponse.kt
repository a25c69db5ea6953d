/*
 * Response carrying a generated ShowingTime URL and a status; both fields are nullable and default
 * to null, so either may be absent.
 */
package apiv3.gen.showingtime.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GenerateShowingTimeURLResponse(
    var showingTimeURL: String? = null,
    var status: ResponseStatus? = null
) : Model<GenerateShowingTimeURLResponse>(serializer()),
    JavaIoSerializable {
    companion object
}
