/*
 * Carries the input for completing many tasks at once: the task ids, the completed flag, and the
 * acting user's id, email, roles and user type.
 */
package apiv3.gen.tasks.tasksservice

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * All properties default to null, so a call with no arguments builds an empty request, and the
 * generated serializer() is handed to the Model base.
 */
@Serializable
class CompleteBulkTasksRequest(
    var completed: Boolean? = null,
    var experiments: List<String?>?  = null,
    var isMobileApp: Boolean? = null,
    var roles: List<Role>?  = null,
    var taskIds: List<String?>?  = null,
    var userEmail: String? = null,
    var userId: String? = null,
    var userType: UserType? = null,
    var userTypeOverrides: Map<String, UserType?>?  = null,
    var withLock: Boolean? = null
) : Model<CompleteBulkTasksRequest>(CompleteBulkTasksRequest.serializer()), JavaIoSerializable
