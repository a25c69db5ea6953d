/*
 * Response model that carries the fetched job and a response status, both defaulting to null.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The generated serializer for this class is handed to the Model base constructor.
 */
@Serializable()
class GetJobResponse(
    var job: apiv3.gen.contacts.api.job.Job? = null,
    var status: apiv3.gen.common.base.ResponseStatus? = null) : Model<apiv3.gen.contacts.service.GetJobResponse>(GetJobResponse.serializer()), JavaIoSerializable {
}
