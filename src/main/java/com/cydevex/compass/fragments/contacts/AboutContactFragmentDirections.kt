/*
 * Builds the navigation actions that lead away from the about-contact screen: to a collection
 * view, to the deals graph, to viewing a task, and to adding or editing a task. Each private class
 * pairs one action resource id with its argument values and packs them into a new Bundle every
 * time `arguments` is read. Callers reach these classes only through the companion factory
 * functions, which return them as plain NavDirections. Equality and hashing cover every argument,
 * so two directions built from equal data compare equal.
 */
package com.cydevex.compass.fragments.contacts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import apiv3.gen.contacts.api.contact.Contact
import com.cydevex.compass.R
import com.cydevex.compass.tasksharing.adapters.TaskDTO
import com.cydevex.router.models.nav.CollaborationFragmentNavData
import com.cydevex.router.models.nav.CollectionFragmentNavData
import java.io.Serializable

/**
 * The private constructor means the outer class is never instantiated; it only groups the action
 * classes and the companion factories.
 */
abstract class AboutContactFragmentDirections private constructor() {
    private class ActionToCollectionViewNav(
        val navData: CollectionFragmentNavData
    ) : NavDirections {
        override val actionId = R.id.action_aboutContactFragment_to_collection_view_nav

        /**
         * The type checks run on the declared class, not on the instance, so the same branch is
         * taken on every read: Parcelable is tried first, then Serializable. If the type
         * implements neither, reading `arguments` throws UnsupportedOperationException instead of
         * returning a partial Bundle.
         */
        @Suppress("UNCHECKED_CAST", "ARRAY_EQUALITY_OPERATOR_CAN_BE_REPLACED_WITH_EQUALS_CALL")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(CollectionFragmentNavData::class.java)) {
                    result.putParcelable("navData", this.navData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CollectionFragmentNavData::class.java)) {
                    result.putSerializable("navData", this.navData as Serializable)
                } else {
                    throw UnsupportedOperationException(CollectionFragmentNavData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ActionToCollectionViewNav) return false
            if (this.navData != other.navData) return false
            return true
        }

        override fun hashCode(): Int {
            // The hash comes only from navData, which matches equals comparing only navData.
            return navData.hashCode()
        }

        override fun toString(): String {
            return "ActionAboutContactFragmentToCollectionViewNav(navData=$navData)"
        }
    }

    private class ActionToDealsNavGraph(
        val dealNavData: CollaborationFragmentNavData
    ) : NavDirections {
        override val actionId = R.id.action_aboutContactFragment_to_deals_nav_graph

        @Suppress("UNCHECKED_CAST", "ARRAY_EQUALITY_OPERATOR_CAN_BE_REPLACED_WITH_EQUALS_CALL")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(CollaborationFragmentNavData::class.java)) {
                    result.putParcelable("dealNavData", this.dealNavData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CollaborationFragmentNavData::class.java)) {
                    result.putSerializable("dealNavData", this.dealNavData as Serializable)
                } else {
                    throw UnsupportedOperationException(CollaborationFragmentNavData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ActionToDealsNavGraph) return false
            if (this.dealNavData != other.dealNavData) return false
            return true
        }

        override fun hashCode(): Int {
            return dealNavData.hashCode()
        }

        override fun toString(): String {
            return "ActionAboutContactFragmentToDealsNavGraph(dealNavData=$dealNavData)"
        }
    }

    /**
     * taskDto is required here, while sourceFragment may be null.
     */
    private class ActionToViewTask(
        val taskDto: TaskDTO,
        val sourceFragment: String?
    ) : NavDirections {
        override val actionId = R.id.action_aboutContactFragment_to_viewTask

        @Suppress("UNCHECKED_CAST", "ARRAY_EQUALITY_OPERATOR_CAN_BE_REPLACED_WITH_EQUALS_CALL")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TaskDTO::class.java)) {
                    result.putParcelable("taskDto", this.taskDto as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TaskDTO::class.java)) {
                    result.putSerializable("taskDto", this.taskDto as Serializable)
                } else {
                    throw UnsupportedOperationException(TaskDTO::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // putString accepts null, so a missing sourceFragment is still stored under its
                // key, with a null value.
                result.putString("sourceFragment", this.sourceFragment)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ActionToViewTask) return false
            if (this.taskDto != other.taskDto) return false
            if (this.sourceFragment != other.sourceFragment) return false
            return true
        }

        override fun hashCode(): Int {
            // This is the usual 31-multiplier combination, and a null sourceFragment adds 0. For
            // example, if taskDto hashes to 5 and sourceFragment is null, the result is 31 * 5 + 0
            // = 155.
            var result = taskDto.hashCode()
            result = 31 * result + (sourceFragment?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionAboutContactFragmentToViewTask(taskDto=$taskDto, sourceFragment=$sourceFragment)"
        }
    }

    /**
     * Every argument is nullable here, so the same action can open the editor empty, with only a
     * contact, or with an existing task.
     */
    private class ActionToAddEditTask(
        val taskDto: TaskDTO?,
        val contact: Contact?,
        val source: String?
    ) : NavDirections {
        override val actionId = R.id.action_aboutContactFragment_to_addEditTask

        @Suppress("UNCHECKED_CAST", "ARRAY_EQUALITY_OPERATOR_CAN_BE_REPLACED_WITH_EQUALS_CALL")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TaskDTO::class.java)) {
                    // The nullable casts let a null taskDto pass without an exception, and it is
                    // stored as a null value under "taskDto".
                    result.putParcelable("taskDto", this.taskDto as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(TaskDTO::class.java)) {
                    result.putSerializable("taskDto", this.taskDto as Serializable?)
                } else {
                    throw UnsupportedOperationException(TaskDTO::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Contact is checked separately from TaskDTO. If Contact fits neither interface,
                // the getter throws even though taskDto has already been put.
                if (Parcelable::class.java.isAssignableFrom(Contact::class.java)) {
                    result.putParcelable("contact", this.contact as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Contact::class.java)) {
                    result.putSerializable("contact", this.contact as Serializable?)
                } else {
                    throw UnsupportedOperationException(Contact::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("source", this.source)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ActionToAddEditTask) return false
            if (this.taskDto != other.taskDto) return false
            if (this.contact != other.contact) return false
            if (this.source != other.source) return false
            return true
        }

        override fun hashCode(): Int {
            // When all three arguments are null, the hash is 0.
            var result = taskDto?.hashCode() ?: 0
            result = 31 * result + (contact?.hashCode() ?: 0)
            result = 31 * result + (source?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionAboutContactFragmentToAddEditTask(taskDto=$taskDto, contact=$contact, source=$source)"
        }
    }

    /**
     * Each factory hides its private class behind the NavDirections interface, so callers cannot
     * depend on the concrete action types.
     */
    companion object {
        fun actionToCollectionViewNav(navData: CollectionFragmentNavData): NavDirections =
                ActionToCollectionViewNav(navData)

        fun actionToDealsNavGraph(dealNavData: CollaborationFragmentNavData): NavDirections =
                ActionToDealsNavGraph(dealNavData)

        fun actionToViewTask(taskDto: TaskDTO, sourceFragment: String?): NavDirections =
                ActionToViewTask(taskDto, sourceFragment)

        fun actionToAddEditTask(
            taskDto: TaskDTO?,
            contact: Contact?,
            source: String?
        ): NavDirections = ActionToAddEditTask(taskDto, contact, source)
    }
}
