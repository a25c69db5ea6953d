/*
 * Serializable bundle pairing a contacts response, a deals response and a tasks response with a
 * status, each nullable and null until set or decoded, so a missing JSON key leaves it null; the
 * Model base receives this class's generated serializer.
 */
package apiv3.sirius_api.tasks

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.contacts.service.GetContactsResponse
import apiv3.gen.deals.dealsservice.GetDealsResponse
import apiv3.gen.tasks.tasksservice.GetTasksResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetTasksAggregationResponse: Model<GetTasksAggregationResponse>(GetTasksAggregationResponse.serializer()), JavaIoSerializable {
    /**
     * The wire keys add a "get" prefix that the property names drop, so renaming a property is
     * safe but changing a key changes the JSON.
     */
    @SerialName(value = "getContactsResponse")
    var contactsResponse: GetContactsResponse? = null

    @SerialName(value = "getDealsResponse")
    var dealsResponse: GetDealsResponse? = null

    @SerialName(value = "getTasksResponse")
    var tasksResponse: GetTasksResponse? = null

    @SerialName(value = "status")
    var status: ResponseStatus? = null
}
