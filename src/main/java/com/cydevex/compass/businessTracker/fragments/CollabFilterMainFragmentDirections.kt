/*
 * Builds the navigation action that leads from the collab filter main screen to the owner filter
 * screen, carrying a team-member list and the current filter. create wraps both values in the data
 * class, and each read of arguments packs them into a new Bundle. The private constructor means
 * the outer class only groups these members.
 */
package com.cydevex.compass.businessTracker.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cydevex.compass.R
import com.cydevex.compass.businessTracker.models.CollaborateFilter
import com.cydevex.compass.businessTracker.viewModels.CollaborateOwnerFilterViewModel
import java.io.Serializable

abstract class CollabFilterMainFragmentDirections private constructor() {

    data class ActionCollabFilterMainFragmentToCollabOwnerFilterFragment(
        val teamMembers: CollaborateOwnerFilterViewModel.TeamMembers,
        val currentFilter: CollaborateFilter,
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_collabFilterMainFragment_to_collabOwnerFilterFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test runs on the declared class, not on the runtime object. Parcelable wins
                // when a type implements both interfaces, and enums fall to the Serializable
                // branch.
                if (Parcelable::class.java.isAssignableFrom(CollaborateOwnerFilterViewModel.TeamMembers::class.java)) {
                    result.putParcelable("team_members", this.teamMembers as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CollaborateOwnerFilterViewModel.TeamMembers::class.java)) {
                    result.putSerializable("team_members", this.teamMembers as Serializable)
                } else {
                    // A non-null argument that fits neither interface cannot go in a Bundle, so
                    // reading arguments throws here instead of silently dropping the value.
                    throw UnsupportedOperationException(
                        "${CollaborateOwnerFilterViewModel.TeamMembers::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                if (Parcelable::class.java.isAssignableFrom(CollaborateFilter::class.java)) {
                    // Keys are exact strings: this one is camel case, while the first one is
                    // team_members.
                    result.putParcelable("currentFilter", this.currentFilter as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CollaborateFilter::class.java)) {
                    result.putSerializable("currentFilter", this.currentFilter as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        "${CollaborateFilter::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }

    }

    companion object {
        public fun create(
            teamMembers: CollaborateOwnerFilterViewModel.TeamMembers,
            currentFilter: CollaborateFilter,
        ): NavDirections =
            ActionCollabFilterMainFragmentToCollabOwnerFilterFragment(teamMembers,
                currentFilter)
    }
}
