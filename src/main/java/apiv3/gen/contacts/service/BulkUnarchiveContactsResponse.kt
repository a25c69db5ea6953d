/*
 * Reply to a bulk contact unarchive, pairing the created job with a status; both are public
 * mutable properties.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.contacts.api.job.Job
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable()
class BulkUnarchiveContactsResponse(var job: Job? = null, var status: ResponseStatus? = null) :
  Model<BulkUnarchiveContactsResponse>(serializer()), JavaIoSerializable
