/*
 * Builds the navigation requests that leave the add/edit task screen, for either the relate-task
 * destination or the assign-task destination. Each private data class pairs a fixed R.id action
 * with a Bundle that is built from its constructor values whenever arguments is read. Callers get
 * instances only through the companion functions, which return them as NavDirections. The Bundle
 * keys must match the argument names the destination reads, and taskTitle uses the same key in
 * both actions.
 */
package com.cydevex.compass.tasksharing.fragments

import android.os.Bundle
import android.os.Parcelable
import apiv3.gen.people.api.person.Person
import com.cydevex.compass.R
import com.cydevex.compass.tasksharing.adapters.TaskLinkedResource
import java.io.Serializable
import androidx.navigation.NavDirections

/**
 * The private constructor means this class is never instantiated, so the companion functions are
 * its only entry point.
 */
class AddEditTaskFragmentDirections private constructor() {
    private data class ActionAddEditTaskFragmentToRelateTaskFragment(
        val currentlyRelatedTo: TaskLinkedResource? = null,
        val taskTitle: String? = null
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_addEditTaskFragment_to_relateTaskFragment

        /**
         * A fresh Bundle is built on every read. The Parcelable/Serializable choice is made on the
         * declared class TaskLinkedResource, not on the value, so a null currentlyRelatedTo is
         * still written under its key as a null entry. If that class were neither type, every read
         * of arguments would throw.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(TaskLinkedResource::class.java)) {
                result.putParcelable("currentlyRelatedTo", this.currentlyRelatedTo as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TaskLinkedResource::class.java)) {
                result.putSerializable("currentlyRelatedTo", this.currentlyRelatedTo as Serializable?)
            } else {
                throw UnsupportedOperationException(TaskLinkedResource::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null title is stored as a null string under "taskTitle" rather than being left
            // out.
            result.putString("taskTitle", this.taskTitle)
            return result
        }
    }

    private data class ActionAddEditTaskFragmentToAssignTaskFragment(
        val currentlyAssignedTo: Person? = null,
        val taskTitle: String? = null
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_addEditTaskFragment_to_assignTaskFragment

        /**
         * The same type test is applied to Person. For example, if Person implemented Serializable
         * but not Parcelable, the value would be stored with putSerializable.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Person::class.java)) {
                result.putParcelable("currentlyAssignedTo", this.currentlyAssignedTo as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Person::class.java)) {
                result.putSerializable("currentlyAssignedTo", this.currentlyAssignedTo as Serializable?)
            } else {
                throw UnsupportedOperationException(Person::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("taskTitle", this.taskTitle)
            return result
        }
    }

    companion object {
        /**
         * Because the result is a data class, two calls with equal arguments give equal
         * NavDirections.
         */
        public fun actionToRelateTask(currentlyRelatedTo: TaskLinkedResource?, taskTitle: String?):
                NavDirections = ActionAddEditTaskFragmentToRelateTaskFragment(currentlyRelatedTo,
                taskTitle)

        public fun actionToAssignTask(currentlyAssignedTo: Person?, taskTitle: String?):
                NavDirections = ActionAddEditTaskFragmentToAssignTaskFragment(currentlyAssignedTo,
                taskTitle)
    }
}
