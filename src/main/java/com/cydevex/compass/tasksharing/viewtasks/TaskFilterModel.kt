package com.cydevex.compass.tasksharing.viewtasks

import apiv3.gen.tasks.tasks.constants.TaskType
import java.io.Serializable

/** The filters picked on the tasks screen: task types, and the person ids of assignees. */
data class TaskFilterModel(
    val selectedTypes: List<TaskType>,
    val selectedAssignees: List<String>
) : Serializable
