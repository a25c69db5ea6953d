package unnamed

import apiv3.gen.tasks.tasksservice.TaskOrderBy
import apiv3.gen.tasks.tasksservice.TaskSortableFields

/** How task lists are ordered unless the user picks otherwise. */
object TaskDefaults {
    /** Soonest due first. A new instance each call, so callers may change it. */
    fun defaultOrderBy(): TaskOrderBy = TaskOrderBy().apply {
        orderAsc = true
        orderBy = TaskSortableFields.DUE_AT
    }
}
