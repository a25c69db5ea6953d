/*
 * Carries a nullable list of results and a response status, and passes its generated serializer to
 * the Model base.
 */
package apiv3.gen.peoplesearch.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class PeopleSuggestResponse(
    var results: List<PeopleSuggestResult>? = null,
    var status: ResponseStatus? = null
) : Model<PeopleSuggestResponse>(serializer()), JavaIoSerializable {
  companion object {}
}
