/*
 * Request model for looking up one job, carrying a job id and person id plus the calling user's id
 * and roles.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field is nullable with a null default, so any combination of them may be set.
 */
@Serializable()
class GetJobRequest(
    var jobId: kotlin.String? = null,
    var personId: kotlin.String? = null,
    var roles: kotlin.collections.MutableList<apiv3.gen.user.user.Role>? = null,
    var userId: kotlin.String? = null) : Model<apiv3.gen.contacts.service.GetJobRequest>(GetJobRequest.serializer()), JavaIoSerializable {
}
