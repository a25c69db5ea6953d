/*
 * Builds the navigation requests out of the all-tasks list screen. These go to the same screen in
 * another list mode, to the add/edit task flow, to the task view flow, and to the filter screen.
 * Each private data class holds its arguments, reports a fixed R.id action, and packs the
 * arguments into a new Bundle whenever arguments is read. Callers obtain them only through the
 * companion functions, typed as NavDirections. The Bundle keys must match the names each
 * destination reads.
 */
package com.cydevex.compass.tasksharing.fragments

import android.os.Bundle
import android.os.Parcelable
import apiv3.gen.contacts.api.contact.Contact
import com.cydevex.compass.R
import com.cydevex.compass.tasksharing.adapters.TaskDTO
import com.cydevex.compass.tasksharing.viewtasks.TaskFilterModel
import com.cydevex.router.models.nav.DealTaskNavData
import java.io.Serializable
import androidx.navigation.NavDirections

/**
 * The private constructor prevents instances, so only the companion functions are used.
 */
class ViewAllTasksFragmentDirections private constructor() {
    private data class ActionViewAllTasksFragmentSelf(val screenType: TasksListScreenType) :
            NavDirections {
        override val actionId: Int get() = R.id.action_viewAllTasksFragment_self

        /**
         * TasksListScreenType is declared Parcelable, so the first branch is always taken. The
         * non-null cast holds because screenType is non-null. The Bundle records the concrete
         * subclass, so the receiver rebuilds, for example, TasksForDeal through its own CREATOR.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(TasksListScreenType::class.java)) {
                result.putParcelable("screenType", this.screenType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TasksListScreenType::class.java)) {
                result.putSerializable("screenType", this.screenType as Serializable)
            } else {
                throw UnsupportedOperationException(TasksListScreenType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class ActionViewAllTasksFragmentToTaskAddEditNav(
        val taskDto: TaskDTO? = null,
        val contact: Contact? = null,
        val dealTaskNavData: DealTaskNavData? = null,
        val source: String? = null
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_viewAllTasksFragment_to_task_add_edit_nav

        /**
         * taskDto may be null, and a null is still written under "taskDto". The branch is chosen
         * by the declared class, and the getter throws only if TaskDTO is neither Parcelable nor
         * Serializable.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(TaskDTO::class.java)) {
                result.putParcelable("taskDto", this.taskDto as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TaskDTO::class.java)) {
                result.putSerializable("taskDto", this.taskDto as Serializable?)
            } else {
                throw UnsupportedOperationException(TaskDTO::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Unlike taskDto, contact and dealTaskNavData have no throwing else branch. If their
            // class were neither type, the key would simply be absent from the Bundle.
            if (Parcelable::class.java.isAssignableFrom(Contact::class.java)) {
                result.putParcelable("contact", this.contact as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Contact::class.java)) {
                result.putSerializable("contact", this.contact as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(DealTaskNavData::class.java)) {
                result.putParcelable("dealTaskNavData", this.dealTaskNavData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(DealTaskNavData::class.java)) {
                result.putSerializable("dealTaskNavData", this.dealTaskNavData as Serializable?)
            }
            // source is stored as a string, which may be null.
            result.putString("source", this.source)
            return result
        }
    }

    private data class ActionViewAllTasksFragmentToTaskViewNav(
        val taskDto: TaskDTO,
        val sourceFragment: String? = null,
        val dealTaskNavData: DealTaskNavData? = null
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_viewAllTasksFragment_to_task_view_nav

        /**
         * Here taskDto is required and cast as non-null, while sourceFragment and dealTaskNavData
         * may be null.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(TaskDTO::class.java)) {
                result.putParcelable("taskDto", this.taskDto as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TaskDTO::class.java)) {
                result.putSerializable("taskDto", this.taskDto as Serializable)
            } else {
                throw UnsupportedOperationException(TaskDTO::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("sourceFragment", this.sourceFragment)
            // dealTaskNavData takes the same path as in the add/edit action and has no throwing
            // fallback.
            if (Parcelable::class.java.isAssignableFrom(DealTaskNavData::class.java)) {
                result.putParcelable("dealTaskNavData", this.dealTaskNavData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(DealTaskNavData::class.java)) {
                result.putSerializable("dealTaskNavData", this.dealTaskNavData as Serializable?)
            }
            return result
        }
    }

    private data class ActionViewAllTasksFragmentToTasksFilterFragment(
        val appliedFilters: TaskFilterModel
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_viewAllTasksFragment_to_tasksFilterFragment

        /**
         * appliedFilters is non-null, so the filter model passed to actionToTasksFilter reaches
         * the filter screen under the key "appliedFilters".
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(TaskFilterModel::class.java)) {
                result.putParcelable("appliedFilters", this.appliedFilters as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TaskFilterModel::class.java)) {
                result.putSerializable("appliedFilters", this.appliedFilters as Serializable)
            } else {
                throw UnsupportedOperationException(TaskFilterModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * The data classes declare default values, but these factories do not. Every argument must
         * be passed, with null where the parameter type allows it.
         */
        public fun actionToTaskView(
            taskDto: TaskDTO,
            sourceFragment: String?,
            dealTaskNavData: DealTaskNavData?
        ): NavDirections = ActionViewAllTasksFragmentToTaskViewNav(taskDto, sourceFragment,
                dealTaskNavData)

        public fun actionToSelf(screenType: TasksListScreenType): NavDirections =
            ActionViewAllTasksFragmentSelf(screenType)

        /**
         * All four parameters are nullable. Passing null for any of the object arguments still
         * writes that key holding null, as long as its class is Parcelable or Serializable.
         */
        public fun actionToTaskAddEdit(
            taskDto: TaskDTO?,
            contact: Contact?,
            dealTaskNavData: DealTaskNavData?,
            source: String?
        ): NavDirections = ActionViewAllTasksFragmentToTaskAddEditNav(taskDto, contact, dealTaskNavData,
                source)

        public fun actionToTasksFilter(appliedFilters: TaskFilterModel):
                NavDirections = ActionViewAllTasksFragmentToTasksFilterFragment(appliedFilters)
    }
}
