/*
 * Wraps the result of a bulk contact update, a job and a response status, where the job is
 * read-only from outside through getJob.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.contacts.api.job.Job
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class BulkUpdateContactsResponse(
    private var job: Job? = null,
    public var status: ResponseStatus? = null


): Model<BulkUpdateContactsResponse>(serializer()), JavaIoSerializable {
    
    public fun getJob(): Job? = job

    public companion object {}
}
