/*
 * Filters by assignee ids and can include unassigned items. ids is private and can be changed
 * after construction only through setIds.
 */
package apiv3.gen.tasks.tasksservice

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AssignedToFilter(
    private var ids: List<String?>? = null,
    var includeUnassigned: Boolean? = null
): Model<AssignedToFilter>(AssignedToFilter.serializer()), JavaIoSerializable {
    fun setIds(ids: List<String?>?) {
        this.ids = ids
    }
}
