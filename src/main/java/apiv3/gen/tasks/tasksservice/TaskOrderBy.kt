/*
 * Holds an optional sort direction and an optional task sort field, with the field written and
 * read as its integer code.
 */
package apiv3.gen.tasks.tasksservice

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable class TaskOrderBy(
    public var orderAsc: kotlin.Boolean? = null,
    @Serializable(TaskSortableFields.CodeLookup.CodeSerializer::class)
    public var orderBy: TaskSortableFields? = null
) : Model<TaskOrderBy>(TaskOrderBy.serializer()), JavaIoSerializable
