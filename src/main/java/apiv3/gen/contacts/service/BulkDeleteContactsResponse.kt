/*
 * Reply to a bulk contact deletion, holding the job it started and a response status.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.contacts.api.job.Job
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable()
class BulkDeleteContactsResponse(private var job: Job? = null, var status: ResponseStatus? = null) :
  Model<BulkDeleteContactsResponse>(serializer()), JavaIoSerializable {
  /**
   * job is private with no setter, so outside the constructor it is read-only.
   */
  fun getJob(): Job? = this.job
}
