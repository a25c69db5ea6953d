/*
 * Holds the parameters of a task listing request as a mutable data model that the kotlinx
 * serialization plugin encodes through the serializer handed to the Model base class.
 */
package apiv3.gen.tasks.tasksservice

import apiv3.Model
import apiv3.gen.common.application.Pagination
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.tasks.workflows.api.WorkflowEnrichOptions
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable as Serializable2
import utils.JavaIoSerializable

/**
 * Every property is a nullable var defaulting to null, so callers may set any subset;
 * userTypeOverrides maps string keys to UserType values that may themselves be null.
 */
@Serializable2
class GetTasksRequest(
    var appVersion: String? = null,
    var enrichOptions: MutableSet<WorkflowEnrichOptions?>? = null,
    var experiments: List<String>? = null,
    var filterQuery: TasksFilterQuery? = null,
    var isMobileApp: Boolean? = null,
    var pagination: Pagination? = null,
    var roles: List<Role>? = null,
    var sort: List<TaskOrderBy>? = null,
    var userEmail: String? = null,
    var userId: String? = null,
    var userType: UserType? = null,
    var userTypeOverrides: Map<String, UserType?>? = null,
) : Model<GetTasksRequest>(serializer()), JavaIoSerializable {

    companion object
}
